// Stand-in for the AMap location SDK (a device): reports the place in system property woyuehui.location ("lat,lon"), else 成都.
package com.amap.api.location;

import android.content.Context;

import com.amap.api.services.core.StandIn;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private int generation;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Delivers one fix on the main thread, unless stopped before. */
    public void startLocation() {
        // This stub ignores the options and posts a single location taken from a system property,
        // while AMap keeps reporting device locations unless once-location is set.
        final int g = ++generation;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (g == generation && listener != null) {
                    listener.onLocationChanged(fix());
                }
            }
        });
    }

    public void stopLocation() {
        generation++;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        String[] place = System.getProperty("woyuehui.location", "").split(",");
        try {
            double lat = Double.parseDouble(place[0].trim()), lon = Double.parseDouble(place[1].trim());
            return new AMapLocation(lat, lon, StandIn.nearestRegion(lat, lon));
        } catch (RuntimeException e) {
            String[] r = StandIn.REGIONS[0];
            return new AMapLocation(Double.parseDouble(r[7]), Double.parseDouble(r[8]), r);
        }
    }
}

/*
 * Shows a bus route through RouteOverlay, passing it the path's whole polyline, the start and end
 * points and a fixed blue color.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

/**
 * 公交路线
 */
public class BusRouteOverlay extends RouteOverlay {

    public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, path.getPolyline(), start, end, Color.rgb(0, 120, 215));
    }
}

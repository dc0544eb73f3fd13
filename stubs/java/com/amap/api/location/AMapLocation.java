// Stand-in for the AMap location SDK's AMapLocation: a successful fix with the address of its region (StandIn.REGIONS).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** A row of StandIn.REGIONS: name, city adcode, district, district adcode, city code, province, street. */
    private final String[] region;

    AMapLocation(double latitude, double longitude, String[] region) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.region = region;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getCountry() {
        return "中国";
    }

    public String getCity() {
        return region[0];
    }

    public String getAdCode() {
        return region[3];
    }

    public String getCityCode() {
        return region[4];
    }

    public String getStreet() {
        return region[6];
    }

    public String getStreetNum() {
        return "";
    }

    public String getAddress() {
        return (region[5].equals(region[0]) ? "" : region[5]) + region[0] + region[2] + region[6];
    }
}

// Stand-in for AMap's RouteBusLineItem: the straight bus ride of a transit route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem {
    private final List<LatLonPoint> polyline;
    private final float distance;

    RouteBusLineItem(List<LatLonPoint> polyline) {
        this.polyline = polyline;
        this.distance = (float) Path.length(polyline);
    }

    /**
     * A fixed name in this stub; AMap gives the real bus line's name.
     */
    public String getBusLineName() {
        return "公交直达";
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return (float) (distance / RouteSearch.BUS);
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}

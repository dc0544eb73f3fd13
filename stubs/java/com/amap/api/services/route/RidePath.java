// Stand-in for AMap's RidePath: a straight-line ride route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RidePath extends Path<RideStep> {
    RidePath(List<LatLonPoint> polyline, List<RideStep> steps) {
        super(polyline, steps, RouteSearch.RIDE);
    }
}

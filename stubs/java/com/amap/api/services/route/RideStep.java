// Stand-in for AMap's RideStep: one straight leg of a ride route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RideStep extends RouteStep {
    RideStep(LatLonPoint a, LatLonPoint b) {
        super(a, b, RouteSearch.RIDE, "骑行");
    }
}

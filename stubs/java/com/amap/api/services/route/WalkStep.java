// Stand-in for AMap's WalkStep: one straight leg of a walk route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class WalkStep extends RouteStep {
    WalkStep(LatLonPoint a, LatLonPoint b) {
        super(a, b, RouteSearch.WALK, "步行");
    }
}

// Stand-in for AMap's WalkPath: a straight-line walk route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkPath extends Path<WalkStep> {
    WalkPath(List<LatLonPoint> polyline, List<WalkStep> steps) {
        super(polyline, steps, RouteSearch.WALK);
    }
}

// Stand-in for AMap's BusPath: a straight-line transit route of one bus leg.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusPath extends Path<BusStep> {
    BusPath(List<LatLonPoint> polyline, List<BusStep> steps) {
        super(polyline, steps, RouteSearch.BUS);
    }
}

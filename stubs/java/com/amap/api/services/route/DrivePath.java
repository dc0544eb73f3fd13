// Stand-in for AMap's DrivePath: a straight-line drive route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath extends Path<DriveStep> {
    DrivePath(List<LatLonPoint> polyline, List<DriveStep> steps) {
        super(polyline, steps, RouteSearch.DRIVE);
    }
}

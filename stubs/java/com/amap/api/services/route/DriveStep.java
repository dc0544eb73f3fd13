// Stand-in for AMap's DriveStep: one straight leg of a drive route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class DriveStep extends RouteStep {
    DriveStep(LatLonPoint a, LatLonPoint b) {
        super(a, b, RouteSearch.DRIVE, "驾车");
    }
}

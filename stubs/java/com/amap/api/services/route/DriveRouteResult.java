// Stand-in for AMap's DriveRouteResult: the computed drive route and a taxi fare for its length.
package com.amap.api.services.route;

public class DriveRouteResult extends RouteResult<DrivePath> {
    private final float taxiCost;

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, DrivePath path) {
        super(fromAndTo, path);
        // 8 元 for the first 2 km, then 1.9 元 a km
        taxiCost = 8 + 1.9f * Math.max(0, path.getDistance() / 1000 - 2);
    }

    public float getTaxiCost() {
        return taxiCost;
    }
}

// Stand-in for AMap's RideRouteResult: the computed ride route between the query's points.
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult<RidePath> {
    RideRouteResult(RouteSearch.FromAndTo fromAndTo, RidePath path) {
        super(fromAndTo, path);
    }
}

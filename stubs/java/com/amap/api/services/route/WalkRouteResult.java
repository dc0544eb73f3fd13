// Stand-in for AMap's WalkRouteResult: the computed walk route between the query's points.
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult<WalkPath> {
    WalkRouteResult(RouteSearch.FromAndTo fromAndTo, WalkPath path) {
        super(fromAndTo, path);
    }
}

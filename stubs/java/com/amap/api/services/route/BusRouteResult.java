// Stand-in for AMap's BusRouteResult: the computed transit route between the query's points.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult<BusPath> {
    BusRouteResult(RouteSearch.FromAndTo fromAndTo, BusPath path) {
        super(fromAndTo, path);
    }
}

// Stand-in for AMap's RouteResult: start, target and the computed paths of a route search.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteResult<P> {
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final List<P> paths = new ArrayList<>();

    RouteResult(RouteSearch.FromAndTo fromAndTo, P path) {
        startPos = fromAndTo.from;
        targetPos = fromAndTo.to;
        paths.add(path);
    }

    public List<P> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}

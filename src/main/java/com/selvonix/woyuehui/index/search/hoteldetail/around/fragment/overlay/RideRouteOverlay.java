/*
 * Draws a cycling route in orange by passing the ride path's points, both endpoints and rgb(255,
 * 138, 0) to RouteOverlay.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

/**
 * 骑行路线
 */
public class RideRouteOverlay extends RouteOverlay {

    /**
     * getPolyline is called on path directly, so path must be non-null.
     */
    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, path.getPolyline(), start, end, Color.rgb(255, 138, 0));
    }
}

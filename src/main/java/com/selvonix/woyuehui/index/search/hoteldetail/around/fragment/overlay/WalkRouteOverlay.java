/*
 * Draws a walking route in blue by passing the walk path's points, both endpoints and rgb(6, 150,
 * 255) to RouteOverlay.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * 步行路线
 */
public class WalkRouteOverlay extends RouteOverlay {

    /**
     * getPolyline is called on path directly, so path must be non-null.
     */
    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(aMap, path.getPolyline(), start, end, Color.rgb(6, 150, 255));
    }
}

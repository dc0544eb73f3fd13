/*
 * Shows a driving route through RouteOverlay, using the path's full polyline and a blue line. It
 * can also add one azure marker per step, placed at that step's first point and titled with its
 * instruction. addToMap reads nodeIconVisible when it runs, so setNodeIconVisibility must be
 * called before it; the new markers go into the inherited markers list.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

/**
 * 驾车路线：可在每段路的起点放节点标记；彩色线按路况着色（没有路况数据时为畅通的绿色）
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath path;
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(aMap, path.getPolyline(), start, end, Color.rgb(6, 150, 255));
        this.path = path;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        // Replaces the inherited color set by the constructor: green when true, and the
        // constructor's blue when false.
        color = colorful ? Color.rgb(0, 180, 80) : Color.rgb(6, 150, 255);
    }

    @Override
    public void addToMap() {
        super.addToMap();
        if (nodeIconVisible) {
            for (DriveStep step : path.getSteps()) {
                List<LatLonPoint> stepLine = step.getPolyline();
                // A step without polyline points gets no marker, so get(0) is never called on an
                // empty list.
                if (stepLine != null && !stepLine.isEmpty()) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(stepLine.get(0)))
                            .title(step.getInstruction())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
                }
            }
        }
    }
}

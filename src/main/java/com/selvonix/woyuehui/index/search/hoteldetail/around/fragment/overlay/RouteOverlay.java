/*
 * Turns a route into map objects. The constructor builds one ordered point list: start, then the
 * path points, then end. addToMap draws green and red end markers and one polyline from that list,
 * and records what it added so removeFromMap can take it back. zoomToSpan fits the camera to the
 * list's bounding box, and subclasses choose only the line color.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起点、终点标记和沿路线的折线；zoomToSpan 把地图移到整条路线
 */
class RouteOverlay {

    protected final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    /**
     * Always holds at least two points, since start and end surround the optional path points;
     * zoomToSpan's bounds need that.
     */
    protected final List<LatLng> line = new ArrayList<>();
    protected final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    protected int color;

    RouteOverlay(AMap aMap, List<LatLonPoint> polyline, LatLonPoint start, LatLonPoint end, int color) {
        this.aMap = aMap;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        this.color = color;
        line.add(this.start);
        if (polyline != null) {
            for (LatLonPoint p : polyline) {
                line.add(toLatLng(p));
            }
        }
        // Added even when polyline is null, so the line then joins the two endpoints directly.
        line.add(this.end);
    }

    /**
     * Throws NullPointerException when p is null, so start and end must be given.
     */
    static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(line).width(18).color(color)));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing makes a second removeFromMap call do nothing.
        markers.clear();
        polylines.clear();
    }

    /**
     * 以路线范围的中心为地图中心，按范围大小取缩放级别
     */
    public void zoomToSpan() {
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (LatLng p : line) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLon = Math.min(minLon, p.longitude);
            maxLon = Math.max(maxLon, p.longitude);
        }
        // The 1.4 pads the box by 40%. The +0.001 keeps span above zero when all points coincide,
        // e.g. equal start and end give zoom log2(360000) ≈ 18.5.
        double span = Math.max(maxLat - minLat, maxLon - minLon) * 1.4 + 0.001;
        // Zoom counts how many halvings of 360 degrees fit the span, clamped to 3..19; e.g. a
        // 0.01-degree box gives span 0.015 and zoom ≈ 14.6.
        float zoom = (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((minLat + maxLat) / 2, (minLon + maxLon) / 2), zoom));
    }
}

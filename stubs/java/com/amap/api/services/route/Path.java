// Stand-in for AMap's route Path: a straight-line route with its length, travel time and steps.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandIn;

import java.util.List;

public class Path<S> {
    private final List<LatLonPoint> polyline;
    private final List<S> steps;
    private final float distance;
    private final long duration;

    /**
     * Length here is the straight-line sum of the polyline and duration is length over a fixed
     * speed, not AMap's road data.
     */
    Path(List<LatLonPoint> polyline, List<S> steps, double speed) {
        this.polyline = polyline;
        this.steps = steps;
        this.distance = (float) length(polyline);
        this.duration = Math.round(distance / speed);
    }

    static double length(List<LatLonPoint> line) {
        double d = 0;
        for (int i = 1; i < line.size(); i++) {
            d += StandIn.distance(line.get(i - 1).getLatitude(), line.get(i - 1).getLongitude(),
                    line.get(i).getLatitude(), line.get(i).getLongitude());
        }
        return d;
    }

    public List<S> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}

// Stand-in for AMap's route steps: one straight leg, its length, travel time and a spoken instruction.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

public class RouteStep {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final String instruction;

    RouteStep(LatLonPoint a, LatLonPoint b, double speed, String verb) {
        polyline = Arrays.asList(a, b);
        distance = (float) Path.length(polyline);
        duration = (float) (distance / speed);
        double bearing = Math.toDegrees(Math.atan2((b.getLongitude() - a.getLongitude())
                * Math.cos(Math.toRadians(a.getLatitude())), b.getLatitude() - a.getLatitude()));
        // The instruction is built locally from the compass direction and length of the leg, not
        // taken from AMap's route text.
        instruction = "向" + DIRECTIONS[(int) Math.round((bearing + 360) % 360 / 45) % 8] + verb + Math.round(distance) + "米";
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}

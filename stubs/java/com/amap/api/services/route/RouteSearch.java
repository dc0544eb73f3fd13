// Stand-in for AMap's route search (AMap's servers can't be reached): straight-line routes, haversine lengths, a speed per mode.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

public class RouteSearch {
    /** Speeds in metres per second. */
    static final double WALK = 1.2, DRIVE = 10, BUS = 6, RIDE = 4;
    private OnRouteSearchListener listener;

    /**
     * The context is unused and no network call is made, unlike AMap's RouteSearch, which asks its
     * servers for the route.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        // The route is only the straight line from start to end, with one step per leg, unlike
        // AMap, which returns a path planned along roads.
        final List<LatLonPoint> line = line(query.fromAndTo, null);
        final int code = check(line, 100000);
        StandIn.post(() -> {
            if (listener != null) {
                listener.onWalkRouteSearched(code != 1000 ? null : new WalkRouteResult(query.fromAndTo,
                        new WalkPath(line, steps(line, WalkStep::new))), code);
            }
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        final List<LatLonPoint> line = line(query.fromAndTo, null);
        final int code = check(line, 500000);
        StandIn.post(() -> {
            if (listener != null) {
                listener.onRideRouteSearched(code != 1000 ? null : new RideRouteResult(query.fromAndTo,
                        new RidePath(line, steps(line, RideStep::new))), code);
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final List<LatLonPoint> line = line(query.fromAndTo, query.passedBy);
        final int code = check(line, Double.MAX_VALUE);
        StandIn.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(code != 1000 ? null : new DriveRouteResult(query.fromAndTo,
                        new DrivePath(line, steps(line, DriveStep::new))), code);
            }
        });
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        final List<LatLonPoint> line = line(query.fromAndTo, null);
        final int code = check(line, Double.MAX_VALUE);
        StandIn.post(() -> {
            if (listener != null) {
                listener.onBusRouteSearched(code != 1000 ? null : new BusRouteResult(query.fromAndTo,
                        new BusPath(line, Collections.singletonList(new BusStep(new RouteBusLineItem(line))))), code);
            }
        });
    }

    private static List<LatLonPoint> line(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(fromAndTo.from);
        if (passedBy != null) {
            line.addAll(passedBy);
        }
        line.add(fromAndTo.to);
        return line;
    }

    /** 1901: a point is missing; 3000: a point lies outside China; 3003: too long for the mode. */
    private static int check(List<LatLonPoint> line, double maxLength) {
        for (LatLonPoint p : line) {
            if (p == null) {
                return 1901;
            }
            if (p.getLatitude() < 3.86 || p.getLatitude() > 53.55 || p.getLongitude() < 73.66 || p.getLongitude() > 135.05) {
                return 3000;
            }
        }
        return Path.length(line) > maxLength ? 3003 : 1000;
    }

    private static <S> List<S> steps(List<LatLonPoint> line, BiFunction<LatLonPoint, LatLonPoint, S> step) {
        List<S> steps = new ArrayList<>();
        for (int i = 1; i < line.size(); i++) {
            steps.add(step.apply(line.get(i - 1), line.get(i)));
        }
        return steps;
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * mode is ignored in this stub, so every walk query gets the same straight line.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        /**
         * mode, avoidPolygons and avoidRoad are ignored here; AMap uses them to choose and shape
         * the drive route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedByPoints;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * mode, city and nightFlag are ignored; the whole trip comes back as one bus step along
         * the straight line.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }
}

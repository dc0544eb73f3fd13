// Stand-in for AMap's POI search (AMap's servers can't be reached): finds places of StandIn.PLACES around the bound.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * This stub filters a fixed list of places instead of querying AMap's servers, so only those
     * places can ever be found.
     */
    public void searchPOIAsyn() {
        final int code = query.keyword.isEmpty() && query.ctgr.isEmpty() ? 1201 : 1000;
        final ArrayList<PoiItem> items = new ArrayList<>();
        String[] region = StandIn.findRegion(query.city);
        for (int i = 0; code == 1000 && i < StandIn.PLACES.length; i++) {
            String[] p = StandIn.PLACES[i];
            boolean match = (query.keyword.isEmpty() || p[1].equals(query.keyword) || p[0].contains(query.keyword))
                    && (query.ctgr.isEmpty() || p[1].equals(query.ctgr));
            LatLonPoint point = new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            int distance = -1;
            if (bound != null) {
                distance = (int) Math.round(StandIn.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                        point.getLatitude(), point.getLongitude()));
                match &= distance <= bound.radius;
            } else if (!query.city.isEmpty()) {
                match &= region != null && region[1].equals(p[2]);
            }
            if (match) {
                items.add(new PoiItem("B" + p[2] + String.format("%03d", i), point, p[0], distance));
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(items, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        // Only the first pageSize places are kept, since this stub's Query has no page number as
        // AMap's Query has.
        while (items.size() > query.pageSize) {
            items.remove(items.size() - 1);
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(code == 1000 ? new PoiResult(query, items) : null, code);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String ctgr;
        final String city;
        int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.keyword = query == null ? "" : query;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}

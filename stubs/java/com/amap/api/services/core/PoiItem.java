// Stand-in for AMap search's PoiItem: one place found by the POI search stand-in.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final int distance;

    public PoiItem(String poiId, LatLonPoint point, String title, int distance) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.distance = distance;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    /** Metres from the centre of the search bound (-1 without a bound). */
    public int getDistance() {
        return distance;
    }
}

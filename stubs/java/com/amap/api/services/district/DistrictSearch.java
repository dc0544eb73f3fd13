// Stand-in for AMap's district search (AMap's servers can't be reached): looks the keyword up in StandIn.REGIONS.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandIn;

import java.util.ArrayList;

public class DistrictSearch {
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub matches the keyword against a fixed table of six regions and returns at most one
     * item with no sub-districts, while AMap's search queries its servers.
     */
    public void searchDistrictAnsy() {
        String keywords = query == null ? null : query.keywords;
        String[] r = StandIn.findRegion(keywords);
        final ArrayList<DistrictItem> items = new ArrayList<>();
        AMapException e = new AMapException("success", AMapException.CODE_AMAP_SUCCESS);
        if (r == null) {
            e = new AMapException("无效的参数 - IllegalArgumentException", 1901);
        } else {
            boolean district = keywords.trim().replaceAll("区$", "").equals(r[2].replaceAll("区$", ""))
                    || keywords.trim().equals(r[3]);
            items.add(new DistrictItem(district ? r[3] : r[1],
                    new LatLonPoint(Double.parseDouble(r[7]), Double.parseDouble(r[8]))));
        }
        final DistrictResult result = new DistrictResult(items, e);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistrictSearched(result);
                }
            }
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}

// Stand-in for AMap's DistrictSearchQuery: the name (or adcode) to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
    }
}

// Stand-in for AMap's BusStep: one transit leg (its bus lines).
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class BusStep {
    private final List<RouteBusLineItem> busLines;

    BusStep(RouteBusLineItem busLine) {
        busLines = Collections.singletonList(busLine);
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }
}

// Stand-in for the Baidu map SDK's MKPoiResult: the places a search found (the stand-in never lists cities).
package com.baidu.mapapi.search;

import java.util.ArrayList;

/**
 * Every result comes in a single page.
 */
public class MKPoiResult {
    private final ArrayList<MKPoiInfo> pois;

    MKPoiResult(ArrayList<MKPoiInfo> pois) {
        this.pois = pois;
    }

    public int getCurrentNumPois() {
        return pois.size();
    }

    public ArrayList<MKPoiInfo> getAllPoi() {
        return pois;
    }

    public int getCityListNum() {
        return 0;
    }
}

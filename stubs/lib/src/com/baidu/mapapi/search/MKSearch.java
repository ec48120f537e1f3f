// Stand-in for the Baidu map SDK's MKSearch: nearby search over a small list of places, answered on the main thread.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Searches six fixed places rather than the network: a place counts if its kind matches or its
 * name contains the key and it lies within radius metres, and when none does the listener gets
 * null with ERROR_RESULT_NOT_FOUND, always on the main thread.
 */
public class MKSearch {
    public static final int TYPE_POI_LIST = 11;
    public static final int ERROR_RESULT_NOT_FOUND = 100;

    // kind, name, latitude, longitude
    private static final Object[][] PLACES = {
        { "药店", "示范路大药房", 31.2795, 121.4581 },
        { "药店", "康宁药店", 31.2768, 121.4655 },
        { "药店", "北站药店", 31.2930, 121.4581 },
        { "银行", "工商银行静安支行", 31.2723, 121.4581 },
        { "酒店", "锦江之星酒店", 31.2768, 121.4492 },
        { "加油站", "中石化加油站", 31.2912, 121.4581 },
    };

    private MKSearchListener listener;

    public void init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
    }

    public void poiSearchNearBy(String key, GeoPoint center, int radius) {
        ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
        for (Object[] place : PLACES) {
            MKPoiInfo poi = new MKPoiInfo();
            poi.name = (String) place[1];
            poi.pt = new GeoPoint((int) ((Double) place[2] * 1E6), (int) ((Double) place[3] * 1E6));
            if ((place[0].equals(key) || poi.name.contains(key)) && distance(center, poi.pt) <= radius) {
                found.add(poi);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetPoiResult(found.isEmpty() ? null
                : new MKPoiResult(found), TYPE_POI_LIST, found.isEmpty() ? ERROR_RESULT_NOT_FOUND : 0));
    }

    /** Great-circle distance in metres. */
    private static double distance(GeoPoint a, GeoPoint b) {
        double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6), lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
        double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

// Stand-in for the Baidu map SDK's PoiOverlay: the places of a search result, drawn as named dots.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKPoiInfo;

import java.util.ArrayList;

/**
 * Draws dots only: there is no marker, and the activity goes unused.
 */
public class PoiOverlay extends ItemizedOverlay {

    public PoiOverlay(Activity activity, MapView mapView) {
        super(null, mapView);
    }

    public void setData(ArrayList<MKPoiInfo> pois) {
        removeAll();
        for (MKPoiInfo poi : pois) {
            addItem(new OverlayItem(poi.pt, poi.name));
        }
    }
}

package com.talvetor.plamHospital.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;

public class MapHelper {

    private static final MKGeneralListener GENERAL_LISTENER = new MKGeneralListener() {
        @Override
        public void onGetPermissionState(int error) {
            if (error != 0) {
                Log.w("MapHelper", "map key refused: " + error);
            }
        }
    };

    public static MKGeneralListener getGeneralListener() {
        return GENERAL_LISTENER;
    }

    private static MapHelper instance;

    private BMapManager mapManager;
    private MapView mapView;
    private ItemizedOverlay markerOverlay;

    public static MapHelper getInstance() {
        if (instance == null) {
            instance = new MapHelper();
        }
        return instance;
    }

    /** Starts the map engine if it is not running; a MapView may be inflated only after this. */
    public void init(Context context, NavigationListener listener) {
        PalmHospitalApplication application = (PalmHospitalApplication) context.getApplicationContext();
        if (!application.isMapInitialized()) {
            application.initMap(context);
        }
        mapManager = application.getMapManager();
    }

    public void setMapView(MapView mapView, MKMapViewListener listener) {
        this.mapView = mapView;
        mapView.regMapViewListener(mapManager, listener);
    }

    public void addMarker(GeoPoint point, Drawable marker, String title) {
        markerOverlay = new ItemizedOverlay(marker, mapView);
        markerOverlay.addItem(new OverlayItem(point, title));
        mapView.getOverlays().add(markerOverlay);
        mapView.getController().setCenter(point);
    }

    public ItemizedOverlay getMarkerOverlay() {
        return markerOverlay;
    }

    public MKSearch createSearch(SearchListener listener) {
        MKSearch search = new MKSearch();
        search.init(mapManager, listener::onPoiResult);
        return search;
    }
}

// Stand-in for the Baidu map SDK's MapView: a plain view, 2.5 km across, that draws its overlays around the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * No tiles are drawn, only a flat colour under the overlays, and onPause and onResume do nothing.
 */
public class MapView extends View {
    private static final double SPAN_METRES = 2500;
    private static final double METRES_PER_E6 = 0.111195; // one micro-degree of latitude

    GeoPoint center = new GeoPoint(0, 0);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private MKMapViewListener listener;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
        this.listener = listener;
        // The map counts as loaded once the view is attached and its queue runs.
        post(() -> {
            if (this.listener != null) {
                this.listener.onMapLoadFinish();
            }
        });
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void refresh() {
        invalidate();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        listener = null;
        overlays.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putIntArray("map_center", new int[] { center.getLatitudeE6(), center.getLongitudeE6() });
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        int[] savedCenter = savedInstanceState.getIntArray("map_center");
        if (savedCenter != null) {
            controller.setCenter(new GeoPoint(savedCenter[0], savedCenter[1]));
        }
    }

    /**
     * At 1000 px wide the scale is 0.4 px per metre, so a point 1000 micro-degrees north (about
     * 111 m) plots about 44 px above centre; east offsets shrink by the cosine of the centre's
     * latitude.
     */
    Point toPixels(GeoPoint p) {
        double scale = getWidth() / SPAN_METRES;
        double dy = (p.getLatitudeE6() - center.getLatitudeE6()) * METRES_PER_E6;
        double dx = (p.getLongitudeE6() - center.getLongitudeE6()) * METRES_PER_E6
                * Math.cos(Math.toRadians(center.getLatitudeE6() / 1E6));
        return new Point((int) (getWidth() / 2 + dx * scale), (int) (getHeight() / 2 - dy * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(238, 234, 222));
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, this);
        }
    }
}

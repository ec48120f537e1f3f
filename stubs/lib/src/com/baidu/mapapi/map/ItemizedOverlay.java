// Stand-in for the Baidu map SDK's ItemizedOverlay: titled points drawn with a marker (a dot without one).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Each item's title is drawn in black to the right of its point, beside the marker anchored at its
 * bottom centre or, with no marker, a blue dot of radius 8.
 */
public class ItemizedOverlay extends Overlay {
    private final Drawable marker;
    private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
        paint.setTextSize(12 * mapView.getResources().getDisplayMetrics().density);
    }

    public void addItem(OverlayItem item) {
        items.add(item);
    }

    public void removeAll() {
        items.clear();
    }

    public int size() {
        return items.size();
    }

    public OverlayItem getItem(int index) {
        return items.get(index);
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        for (OverlayItem item : items) {
            Point p = mapView.toPixels(item.getPoint());
            int w = marker != null ? marker.getIntrinsicWidth() : 16;
            if (marker != null) {
                marker.setBounds(p.x - w / 2, p.y - marker.getIntrinsicHeight(), p.x + w / 2, p.y);
                marker.draw(canvas);
            } else {
                paint.setColor(Color.rgb(30, 110, 220));
                canvas.drawCircle(p.x, p.y, 8, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(item.getTitle(), p.x + w / 2 + 2, p.y, paint);
        }
    }
}

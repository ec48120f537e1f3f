// Stand-in for the Baidu map SDK's Overlay: something drawn over the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

/**
 * MapView.onDraw calls draw in list order.
 */
public abstract class Overlay {
    protected abstract void draw(Canvas canvas, MapView mapView);
}

// Stand-in for the Baidu map SDK's MKMapViewListener: map view events.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * MapView calls only onMapLoadFinish.
 */
public interface MKMapViewListener {
    void onClickMapPoi(MapPoi mapPoi);

    void onGetCurrentMap(Bitmap bitmap);

    void onMapAnimationFinish();

    void onMapLoadFinish();

    void onMapMoveFinish();
}

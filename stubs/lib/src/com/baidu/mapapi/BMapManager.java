// Stands for the Baidu map SDK's BMapManager: the engine the map views need, started with an app key.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Accepts any non-empty key and calls the listener synchronously.
 */
public class BMapManager {

    public BMapManager(Context context) {
    }

    /** An empty key is refused, as the SDK's permission check refuses it. */
    public boolean init(String key, MKGeneralListener listener) {
        int error = key == null || key.length() == 0 ? MKGeneralListener.PERMISSION_DENIED : 0;
        listener.onGetPermissionState(error);
        return error == 0;
    }
}

// Stands for the Baidu map SDK's MKGeneralListener: the engine reports the app key check to it.
package com.baidu.mapapi;

/**
 * Receives the key check result from BMapManager.init.
 */
public interface MKGeneralListener {
    int PERMISSION_DENIED = 300;

    void onGetPermissionState(int error);
}

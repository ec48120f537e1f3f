// Stand-in for the Baidu map SDK's MKSearchListener: the answer to a place search.
package com.baidu.mapapi.search;

/**
 * MKSearch calls it on the main thread.
 */
public interface MKSearchListener {
    void onGetPoiResult(MKPoiResult result, int type, int error);
}

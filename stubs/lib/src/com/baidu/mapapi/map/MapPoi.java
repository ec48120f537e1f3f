// Stand-in for the Baidu map SDK's MapPoi (a labelled point tapped on the base map); the stand-in map has none.
package com.baidu.mapapi.map;

/**
 * Has no fields.
 */
public class MapPoi {
}

/*
 * Stand-in for a tapped map place (com.baidu.mapapi.map, no registry serves it): only the type of
 * BaiduMap.OnMapClickListener.onMapPoiClick's argument.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}

/*
 * Stand-in for a Baidu map view change (com.baidu.mapapi.map, no registry serves it): the new centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}

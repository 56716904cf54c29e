/*
 * Stand-in for the Baidu map controller (com.baidu.mapapi.map, no registry serves it): no map is
 * drawn; it keeps the layer flags, the centre, the "my location" data and the click listener the
 * app gives it.
 * Only the members the app calls (getters for Kotlin's property syntax).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final UiSettings uiSettings = new UiSettings();
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private LatLng center;
    private MyLocationData myLocationData;
    private OnMapClickListener onMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** MapView 被点时调用：不画地图也就无从换算点击处，报当前中心点（未设过为 null）。 */
    void click() {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(center);
        }
    }

    /** 定位图层关着时不收。 */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
        }
    }
}

/*
 * Stand-in for Baidu map's gesture and control settings (com.baidu.mapapi.map, no registry serves
 * it): flags only (getters for Kotlin's property syntax).
 */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled;
    private boolean scrollGesturesEnabled = true;

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}

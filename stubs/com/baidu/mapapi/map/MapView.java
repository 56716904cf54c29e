/*
 * Stand-in for the Baidu map view (com.baidu.mapapi.map, no registry serves it): a plain, empty
 * FrameLayout usable from layout XML, holding a BaiduMap; nothing is drawn, so its life-cycle calls
 * have nothing to do; a tap goes to the map's click listener. Only the members the app calls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
        setClickable(true);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** 点一下地图即交给 BaiduMap 的点击监听。 */
    @Override
    public boolean performClick() {
        super.performClick();
        map.click();
        return true;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

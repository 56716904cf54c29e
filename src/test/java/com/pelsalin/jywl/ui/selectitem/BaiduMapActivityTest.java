/*
 * Starts BaiduMapActivity with location permission granted, a "data" map holding lat and lon
 * strings, and a fix given through the jywl.location property. It then checks that the map centre
 * is the passed point, that the my-location data is the fix, and that no activity is started.
 */
package com.pelsalin.jywl.ui.selectitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

public class BaiduMapActivityTest extends AppTestCase {

    @After
    public void clearLocation() {
        // System properties last for the whole JVM, so clearing this lets later tests get the stub
        // LocationClient's default fix.
        System.clearProperty("jywl.location");
    }

    @Test
    public void grantedLocationReachesMapWithoutContactPicker() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("jywl.location", "31.23,121.47,上海市黄浦区");
        HashMap<String, Object> data = new HashMap<>();
        data.put("lat", "30.5");
        data.put("lon", "114.3");
        Intent intent = new Intent(app, BaiduMapActivity.class).putExtra("data", data);
        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_searchValue)).setText("肯德基");
        // The stub LocationClient posts its fix to the main looper, so idling is needed before
        // myLocationData is set.
        shadowOf(Looper.getMainLooper()).idle();

        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        LatLng center = ReflectionHelpers.getField(map, "center");
        assertEquals(30.5, center.latitude, 1e-9);
        assertEquals(114.3, center.longitude, 1e-9);
        // The stub BaiduMap keeps this data only while the location layer is enabled, so a value
        // here also shows that the activity enabled it.
        MyLocationData located = ReflectionHelpers.getField(map, "myLocationData");
        assertEquals(31.23, located.latitude, 1e-9);
        assertEquals(121.47, located.longitude, 1e-9);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

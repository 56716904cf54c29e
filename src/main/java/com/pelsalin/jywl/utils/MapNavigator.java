/*
 * Static helpers that hand locations to the Baidu Map and Amap apps: they check whether each app
 * is installed, build URI strings for the apps' URL schemes, start navigation intents, and convert
 * between gcj02 and bd09 coordinates. The navigate and open methods call startActivity directly,
 * so Android throws ActivityNotFoundException if no app handles the URI. The install checks let a
 * caller test for the app first.
 */
package com.pelsalin.jywl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MapNavigator {

    /**
     * 判断是否安装百度地图
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, "com.baidu.BaiduMap");
    }

    /**
     * 判断是否安装高德地图
     */
    public static boolean isAmapInstalled(Context context) {
        return isAppInstalled(context, "com.autonavi.minimap");
    }

    /**
     * 判断某地图是否安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, so catching that
        // exception is how the method answers "not installed".
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 根据经纬度生成百度坐标转换
     */
    public static String buildBaiduGeocodeUrl(String address, String region) {
        // Both arguments are joined with a comma into the location value without URL encoding.
        // coord_type tells the service that they are gcj02 values.
        return "http://api.map.baidu.com/geocoder?location="
                + address + "," + region + "&coord_type=gcj02&output=html&src=示例应用";
    }

    /**
     * 百度地图URI
     */
    public static String buildBaiduMapUri(String tolatitude, String tolongitude) {
        // The coordinates are inserted verbatim as "lat,lng". For example, ("39.9", "116.4") gives
        // location=39.9,116.4.
        return "baidumap://map/geocoder?location=" + tolatitude + "," + tolongitude;
    }

    /**
     * 高德地图导航
     */
    public static void navigateWithAmap(Activity activity, String latitude, String longitude) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + latitude + "&lon=" + longitude + "&dev=0"));
        activity.startActivity(intent);
    }

    public static String buildAmapRouteUri(String sourceApplication, String mylatitude, String mylongitude, String myaddress, String tolatitude, String tolongitude, String toaddress) {
        // The positional indices map the parameters in order. Indices 2 to 4 fill the start fields
        // (slat, slon, sname) and indices 5 to 7 fill the destination fields (dlat, dlon, dname).
        // Every value is inserted verbatim.
        return String.format("androidamap://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=2",sourceApplication, mylatitude, mylongitude, myaddress, tolatitude, tolongitude, toaddress);
    }

    public static void navigateWithBaiduMap(Activity activity, String latitude, String longitude) {
        Intent intent = new Intent();
        // The destination is passed as a single "lat,lng" location value.
        intent.setData(Uri.parse("baidumap://map/navi?location=" + latitude + "," + longitude + "&src=andr.baidu.openAPIdemo"));
        activity.startActivity(intent);
    }

    /**
     * 高德地图启动
     */
    public static void openAmapMyLocation(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 协议：androidamap
        // 功能：打开高德地图
        Uri uri = Uri.parse("androidamap://myLocation?sourceApplication=softname");
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * gcj02坐标转bd09坐标
     */
    public static double[] gcjToBd09(double currentLng, double currentLat) {
        final double X_PI = 52.35987755982988;
        // Takes (lng, lat) and returns {lng, lat}. It works in polar form, nudges the radius and
        // angle slightly, then shifts by 0.0065 and 0.006. Trace for (0, 0): z = 0, theta =
        // 0.000003, so the result is {0.0065, 0.006}.
        double z = Math.sqrt(currentLng * currentLng + currentLat * currentLat) + 0.00002 * Math.sin(currentLat * X_PI);
        double theta = Math.atan2(currentLat, currentLng) + 0.000003 * Math.cos(currentLng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLng, bdLat};
    }

    /**
     * bd09坐标转gcj
     */
    public static double[] bd09ToGcj(double currentLat, double currentLng) {
        // Takes (lat, lng), the reverse of gcjToBd09's order, but still returns {lng, lat}. It
        // removes the fixed offset first, then reverses the polar nudges. Trace for (0.006,
        // 0.0065): x = y = 0, so z is 0 and the result is {0, 0}.
        final double X_PI = 52.35987755982988;
        double x = currentLng - 0.0065;
        double y = currentLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLng = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLng, gcjLat};
    }
}

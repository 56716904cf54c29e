/*
 * Stand-in for Baidu's location result (com.baidu.location, no registry serves it): latitude,
 * longitude and address as LocationClient read them from its setting, the result type, the time of
 * the fix; every other detail is unknown (null or 0), and there are no nearby places.
 * Only the getters the app calls.
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String time;

    BDLocation(double latitude, double longitude, String addrStr, int locType) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public String getTime() {
        return time;
    }

    public String getLocationID() {
        return null;
    }

    /** 161：网络定位成功（位置取自设置，不是 GPS）；62：定位失败。 */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    public String getBuildingID() {
        return null;
    }

    public String getBuildingName() {
        return null;
    }

    public String getFloor() {
        return null;
    }
}

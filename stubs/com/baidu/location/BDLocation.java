/*
 * Stand-in for Baidu's location result (com.baidu.location, no registry serves it): latitude,
 * longitude and address as LocationClient read them from its setting, the time of the fix; every
 * other detail is unknown (null or 0), and there are no nearby places.
 * Only the getters the app calls.
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String time;

    BDLocation(double latitude, double longitude, String addrStr) {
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

    /** 161：网络定位成功（位置取自设置，不是 GPS）。 */
    public int getLocType() {
        return 161;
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

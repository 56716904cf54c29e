/*
 * Stand-in for Baidu's location client (com.baidu.location, no registry serves it): start() and
 * requestLocation() each report, on the main looper, one location to each registered listener,
 * taken from the system property jywl.location, "lat,lon,address" (default "39.915,116.404,北京市东城区");
 * an empty setting reports a failed fix (type 62, no position). After stop() nothing more is
 * reported. Only the members the app calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        String[] parts = System.getProperty("jywl.location", "39.915,116.404,北京市东城区").split(",", 3);
        final BDLocation location = parts[0].trim().isEmpty()
                ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, 62)
                : new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2] : null, BDLocation.TypeNetWorkLocation);
        final List<BDLocationListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : targets) {
                    if (started) listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    /** 再报一次位置，同 start()。 */
    public void requestLocation() {
        start();
    }
}

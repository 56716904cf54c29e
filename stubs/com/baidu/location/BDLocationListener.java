/*
 * Stand-in for Baidu location's listener (com.baidu.location, no registry serves it).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

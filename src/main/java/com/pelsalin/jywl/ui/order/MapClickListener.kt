/*
 * Tap handler for the order details map. A tap on the map opens the user's location in the
 * navigation app checked by MapNavigator, or shows a toast asking to install it; point-of-interest
 * taps return false and are left unhandled.
 */
package com.pelsalin.jywl.ui.order

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng
import com.pelsalin.jywl.utils.MapNavigator

/**
 * 点击地图时打开高德地图客户端，未安装则提示
 */
class MapClickListener internal constructor(
    private val activity: OrderDetailsActivity
) : BaiduMap.OnMapClickListener {

        override fun onMapClick(latLng: LatLng?) {
            if (MapNavigator.isAmapInstalled(activity)) {
                MapNavigator.openAmapMyLocation(activity)
            } else {
                activity.showToast("请先安装高德地图客户端")
            }
        }

        override fun onMapPoiClick(mapPoi: MapPoi?): Boolean = false
    }

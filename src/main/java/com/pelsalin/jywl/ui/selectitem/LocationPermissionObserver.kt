package com.pelsalin.jywl.ui.selectitem

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Receives the location permission result for BaiduMapActivity; once granted it asks the
 * activity's LocationClient for a location.
 */
internal class LocationPermissionObserver(private val activity: BaiduMapActivity) : Observer<Boolean?> {

    /**
     * The Disposable is not kept, so this observer never cancels the permission request.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(hasPermission: Boolean?) {
        // A null emission throws; false requests nothing.
        if (hasPermission!!) {
            // 定位已在 getData 里启动；授权后再请求一次，结果到 MyLocationListener
            activity.mLocationClient!!.requestLocation()
        }
    }

    /**
     * A failed permission request is dropped silently, and no location is asked for.
     */
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}

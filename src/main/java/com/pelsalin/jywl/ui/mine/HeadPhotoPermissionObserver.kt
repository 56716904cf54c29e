/*
 * RxJava observer for a permission request. When permission is granted, it opens the scan dialog
 * for the profile photo path, wired to the activity's photoHandler; denial and errors are ignored.
 */
package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.widget.ScanDialog

/**
 * 照片权限申请结果监听器
 */
class HeadPhotoPermissionObserver internal constructor(
    private val activity: MyDatasActivity,
    private val photoPath: String
) : io.reactivex.Observer<Boolean> {

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

    override fun onNext(granted: Boolean?) {
        if (granted!!) {
            ScanDialog.showScanDialog(activity, activity.photoHandler, photoPath, 1, 2)
        }
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}

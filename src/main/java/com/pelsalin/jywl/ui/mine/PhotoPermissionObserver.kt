/*
 * Observer for a Boolean permission result. On true it shows ScanDialog for imageType on
 * AttestationActivity, passing the activity's dialogHandler and the values 1 and 2.
 */
package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.widget.ScanDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhotoPermissionObserver internal constructor(
    private val activity: AttestationActivity,
    private val imageType: String
) : Observer<Boolean> {

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Boolean?) {
        // A false result shows nothing, so no photo dialog appears.
        if (result!!) {
            ScanDialog.showScanDialog(
                activity,
                activity.dialogHandler,
                imageType,
                1,
                2
            )
        }
    }

    override fun onComplete() {
    }
}

package com.pelsalin.jywl.ui.selectitem

import android.content.Intent
import android.provider.ContactsContract
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Same flow as ContactPickObserver, but the result goes to BaiduMapActivity.
 */
internal class MapContactPickObserver(private val activity: BaiduMapActivity) : Observer<Boolean?> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(hasPermission: Boolean?) {
        // A null emission throws; false opens nothing.
        if (hasPermission!!) {
            val intentPick = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            // The picked contact comes back to the activity's onActivityResult with request code
            // 1100.
            activity.startActivityForResult(intentPick, 1100)
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}

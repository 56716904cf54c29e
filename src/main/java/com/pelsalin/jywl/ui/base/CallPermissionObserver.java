/*
 * Receives the RxPermissions result for CALL_PHONE. A true emission makes the activity call the
 * stored number; false, errors and completion are all ignored.
 */
package com.pelsalin.jywl.ui.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CallPermissionObserver implements Observer<Boolean> {

    final BaseActivity activity;
    final String phone;

    CallPermissionObserver(BaseActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            activity.callPhone(phone);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

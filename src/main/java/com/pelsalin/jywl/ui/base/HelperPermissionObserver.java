/*
 * Receives a permission result for a BaseFragment. A true emission calls the fragment's callPhone
 * with the stored number; false, errors and completion do nothing.
 */
package com.pelsalin.jywl.ui.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HelperPermissionObserver implements Observer<Boolean> {

    final BaseFragment helper;
    final String phone;

    HelperPermissionObserver(BaseFragment helper, String phone) {
        this.helper = helper;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            helper.callPhone(phone);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

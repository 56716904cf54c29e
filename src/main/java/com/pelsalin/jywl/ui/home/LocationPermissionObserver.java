/*
 * RxJava observer for a permission request: a true result starts HomeFragment's locationClient,
 * while a denial, an error or completion does nothing.
 */
package com.pelsalin.jywl.ui.home;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LocationPermissionObserver implements Observer<Boolean> {

    final HomeFragment fragment;

    LocationPermissionObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            fragment.locationClient.start();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

/*
 * On each broadcast it receives, checks HttpApi.isNetworkAvailable and shows the error text as a
 * snack on the owning BaseActivity, but only when offline; getting the network back shows nothing.
 * The constructor is package-private, so only classes in ui.base create it.
 */
package com.pelsalin.jywl.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.api.HttpApi;

/**
 * 网络变化监听：断网时提示。
 */
final class NetworkReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    NetworkReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!HttpApi.isNetworkAvailable(context)) {
            activity.showErrorSnack(activity.getResources().getString(R.string.err_net));
        }
    }
}

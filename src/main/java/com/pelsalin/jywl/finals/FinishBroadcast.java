package com.pelsalin.jywl.finals;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On FINISH_ALL_ACTION it finishes one activity; every other action is ignored.
 */
public class FinishBroadcast extends BroadcastReceiver {

    // The activity that registers this receiver; the context handed to onReceive need not be that
    // activity.
    private Activity activity;

    public FinishBroadcast() {

    }

    public FinishBroadcast(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // The no-arg constructor leaves activity null. The context must then be an Activity, or
        // the cast throws ClassCastException.
        if (AppConstants.FINISH_ALL_ACTION.equals(action)) {
            (activity != null ? activity : (Activity) context).finish();
        }
    }
}

package com.pelsalin.jywl.finals;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FinishBroadcast extends BroadcastReceiver {

    public FinishBroadcast() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (AppConstants.FINISH_ALL_ACTION.equals(action)) {
            ((Activity) context).finish();
        }
    }
}

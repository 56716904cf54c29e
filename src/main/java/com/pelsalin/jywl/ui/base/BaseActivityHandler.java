/*
 * A Handler bound to a BaseActivity. Its switch on msg.what has no cases, so no message triggers
 * any action.
 */
package com.pelsalin.jywl.ui.base;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler{

    final BaseActivity activity;

    BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        }
    }


}

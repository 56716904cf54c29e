/*
 * A dismiss listener whose callback does nothing, so dismissing the dialog triggers no work.
 */
package com.pelsalin.jywl.widget;

import android.content.DialogInterface;

//空动作
final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dia) {

    }
}

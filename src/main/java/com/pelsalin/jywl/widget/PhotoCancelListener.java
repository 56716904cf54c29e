/*
 * A click listener that dismisses the dialog held in PhotoDialog's static field.
 */
package com.pelsalin.jywl.widget;

import android.view.View;

final class PhotoCancelListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        PhotoDialog.dialog.dismiss();
    }
}

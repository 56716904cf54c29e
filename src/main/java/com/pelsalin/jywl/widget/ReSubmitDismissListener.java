/*
 * A click listener that dismisses the dialog held in ReSubmitDialog's static field.
 */
package com.pelsalin.jywl.widget;

import android.view.View;

final class ReSubmitDismissListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ReSubmitDialog.dialog.dismiss();
    }
}

/*
 * A click listener that closes the dialog stored in the static PublicDialog.dialog field.
 */
package com.pelsalin.jywl.widget;

import android.view.View;

final class PublicDialogCancelListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        PublicDialog.dialog.dismiss();
    }

}

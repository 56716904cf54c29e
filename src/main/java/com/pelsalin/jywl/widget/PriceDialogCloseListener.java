/*
 * Close button of the price dialog: it hides the soft keyboard for the input field, then dismisses
 * the static SetPriceDialog dialog without sending any message.
 */
package com.pelsalin.jywl.widget;

final class PriceDialogCloseListener implements android.view.View.OnClickListener {
    final android.widget.EditText input;
    final android.app.Activity activity;

    PriceDialogCloseListener(android.widget.EditText input, android.app.Activity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        com.pelsalin.jywl.utils.KeyboardUtil.hideKeyboard(input, activity);
        SetPriceDialog.dialog.dismiss();
    }
}

/*
 * Cancel-button handler that closes whichever dialog HintDialog currently holds, without sending
 * any message.
 */
package com.pelsalin.jywl.widget;

import android.view.View;

final class HintDismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        HintDialog.dialog.dismiss();
    }
}

package com.pelsalin.jywl.widget;

/**
 * Dismiss listener that does nothing when the dialog closes.
 */
final class EmptyDismissListener2 implements android.content.DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
    }
}

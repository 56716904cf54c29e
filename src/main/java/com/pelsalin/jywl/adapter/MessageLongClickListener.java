/*
 * Reports a long press on a message row to its adapter's item listener with the row position, when
 * a listener is set.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {

    final MessageListAdapter adapter;
    final int position;

    MessageLongClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
        // Returning false marks the long press as not consumed, so the view's normal press
        // handling carries on afterwards.
        return false;
    }
}

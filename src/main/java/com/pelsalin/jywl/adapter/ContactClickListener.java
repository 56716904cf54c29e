/*
 * Sends a tap on a contact row to the contact adapter's item listener with the row's bind-time
 * position. The listener is checked for null at tap time.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;
    final int position;

    ContactClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}

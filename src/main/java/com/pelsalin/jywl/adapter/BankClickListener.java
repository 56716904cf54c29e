/*
 * Reports a tap on a bank card row to the bank adapter's item listener, using the position
 * captured at bind time. Nothing happens while no listener is set.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class BankClickListener implements View.OnClickListener {

    final BankListAdapter adapter;
    final int position;

    BankClickListener(BankListAdapter adapter, int position) {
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

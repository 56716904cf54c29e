package com.pelsalin.jywl.adapter;

import android.view.View;

/**
 * Forwards a bank row click with the position captured at bind time.
 */
class BankClickListener implements View.OnClickListener {

    final BankListAdapter holder;
    final int position;

    BankClickListener(BankListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read at click time; nothing happens without a listener.
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(v, position);
        }
    }
}

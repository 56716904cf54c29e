/*
 * Reports a tap on a wallet row to the wallet adapter's item listener with the position captured
 * at bind time. It is skipped while no listener is set.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class WalletClickListener implements View.OnClickListener {

    final WalletListAdapter adapter;
    final int position;

    WalletClickListener(WalletListAdapter adapter, int position) {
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

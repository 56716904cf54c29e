/*
 * Sends a tap on a photo row's layout, with its bound position, to the item callback that picture
 * and delete taps also use.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    ItemClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(v, this.position);
        }
    }
}

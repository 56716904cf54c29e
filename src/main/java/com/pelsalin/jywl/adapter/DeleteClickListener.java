/*
 * Sends a tap on a photo's delete mark, with the position fixed at bind time, to the photo
 * adapter's item callback when one is set.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    DeleteClickListener(PhotoAdapter adapter, int position) {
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

/*
 * Sends a tap on the picture itself, with its bound position, to the photo adapter's item
 * callback, skipping it when no callback is set.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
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

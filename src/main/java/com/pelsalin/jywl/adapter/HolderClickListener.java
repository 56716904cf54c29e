package com.pelsalin.jywl.adapter;

import android.view.View;

/**
 * Passes a page tap with its index to the pager adapter's click listener when one is set.
 */
class HolderClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;
    final int position;

    HolderClickListener(GuidePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(v, this.position);
        }
    }
}

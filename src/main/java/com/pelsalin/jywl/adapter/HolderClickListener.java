package com.pelsalin.jywl.adapter;

import android.view.View;

/**
 * Passes a page tap with its index to the pager adapter's click listener when one is set.
 */
class HolderClickListener implements View.OnClickListener {
    final GuidePagerAdapter holder;
    final int position;

    HolderClickListener(GuidePagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(this.holder.clickListener != null) {
            this.holder.clickListener.onItemClick(v, this.position);
        }
    }
}

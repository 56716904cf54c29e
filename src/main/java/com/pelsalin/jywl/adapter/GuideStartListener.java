package com.pelsalin.jywl.adapter;

import android.view.View;

/**
 * Passes a tap on the last guide page's start button, with its index, to the pager adapter's
 * click listener when one is set.
 */
class GuideStartListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;
    final int position;

    /**
     * The index is captured at construction, while the adapter's listener is read on each tap, so
     * it may be set later.
     */
    GuideStartListener(GuidePagerAdapter adapter, int position) {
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

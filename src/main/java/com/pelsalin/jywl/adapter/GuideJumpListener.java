/*
 * Sends a tap on a guide page's skip control to the guide adapter's click listener with that
 * page's index. It does nothing while the listener is null.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class GuideJumpListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;
    final int position;

    GuideJumpListener(GuidePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, position);
        }
    }
}

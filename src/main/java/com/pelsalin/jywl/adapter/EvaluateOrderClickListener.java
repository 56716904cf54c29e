/*
 * Reports a tap to the order adapter's item listener with the position captured when this listener
 * was created. It is ignored while no listener is set.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

class EvaluateOrderClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    EvaluateOrderClickListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(v, position);
        }
    }
}

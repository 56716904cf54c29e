/*
 * Handles a tap on one item of OrderTabFragment's type popup: it copies the tapped item's text
 * into the type selector, reruns the search with the current keyword on all four tab lists, then
 * closes the popup if it is showing.
 */
package com.pelsalin.jywl.ui.home;

import android.view.View;
import android.widget.TextView;

class TypeItemClickListener implements View.OnClickListener {
    final OrderTabFragment owner;
    final TextView selectedView;

    TypeItemClickListener(OrderTabFragment owner, TextView selectedView) {
        this.owner = owner;
        this.selectedView = selectedView;
    }

    @Override
    public void onClick(View v) {
        owner.typeSelector.setText(selectedView.getText().toString());
        owner.tab1List.search(owner.getKeyword());
        owner.tab2List.search(owner.getKeyword());
        owner.tab3List.search(owner.getKeyword());
        owner.tab4List.search(owner.getKeyword());
        // The guard skips dismiss when the popup was never built or is already closed.
        if (owner.typePopup != null && owner.typePopup.isShowing()) {
            owner.typePopup.dismiss();
        }
    }
}

package com.pelsalin.jywl.ui.home;

import android.view.View;
import android.widget.TextView;

/**
 * Applies the tapped type label to the selector, reloads all four tab lists with the current
 * keyword, then closes the popup if it is open.
 */
class Type4ClickListener implements View.OnClickListener {
    final OrderTabFragment owner;
    final TextView typeView;

    Type4ClickListener(OrderTabFragment owner, TextView typeView) {
        this.owner = owner;
        this.typeView = typeView;
    }

    @Override
    public void onClick(View v) {
        owner.typeSelector.setText(typeView.getText().toString());
        owner.tab1List.search(owner.getKeyword());
        owner.tab2List.search(owner.getKeyword());
        owner.tab3List.search(owner.getKeyword());
        owner.tab4List.search(owner.getKeyword());
        // The null check covers the popup not having been built yet.
        if (owner.typePopup != null && owner.typePopup.isShowing()) {
            owner.typePopup.dismiss();
        }
    }
}

package com.pelsalin.jywl.ui.base;

import android.view.View;

/**
 * A view click opens the stored link straight away through the fragment, with no confirmation.
 */
class HelperViewCallListener implements View.OnClickListener {

    final BaseFragment helper;
    final String phone;

    HelperViewCallListener(BaseFragment helper, String phone) {
        this.helper = helper;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        BaseFragment.openLink(helper, phone);
    }
}

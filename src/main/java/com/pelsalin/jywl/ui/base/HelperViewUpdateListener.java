package com.pelsalin.jywl.ui.base;

import android.view.View;

/**
 * A view click opens the stored link straight away through the fragment, with no confirmation.
 */
class HelperViewUpdateListener implements View.OnClickListener {

    final BaseFragment helper;
    final String url;

    /**
     * The url is fixed here, so every click opens the same link.
     */
    HelperViewUpdateListener(BaseFragment helper, String url) {
        this.helper = helper;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        BaseFragment.openLink(helper, url);
    }
}

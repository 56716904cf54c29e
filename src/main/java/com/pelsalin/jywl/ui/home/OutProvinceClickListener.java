/*
 * Click handler that switches the home screen to the "省际游" type. It sets the typeSelector label
 * that HomeMessageCallback later reads to choose the price slot, recolours the title and status
 * bars, swaps the top background, and reloads the home data for the cached user.
 */
package com.pelsalin.jywl.ui.home;

import android.graphics.Color;
import android.view.View;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.utils.ScreenUtils;

class OutProvinceClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    OutProvinceClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.typeSelector.setText("省际游");
        fragment.titleLayout.setBackgroundColor(Color.parseColor("#36C8E0"));
        fragment.topBgLayout.setBackgroundResource(R.mipmap.home_topbg4);
        ScreenUtils.setStatusBarColor(fragment.getActivity(), R.color.t36C8E0, 1);
        // 获取首页数据
        DriverApi.getIndex(fragment, fragment.getUser().getId());
        // The popup may be null or already hidden, so it is dismissed only when showing.
        if (fragment.typePopup != null && fragment.typePopup.isShowing()) {
            fragment.typePopup.dismiss();
        }
    }
}

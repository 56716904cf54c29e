/*
 * Click handler that switches the home screen to the "接火车站" type. It sets the typeSelector label
 * that HomeMessageCallback later reads to choose the price slot, recolours the title and status
 * bars, swaps the top background, and reloads the home data for the cached user.
 */
package com.pelsalin.jywl.ui.home;

import android.graphics.Color;
import android.view.View;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.utils.ScreenUtils;

class RailwayClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    RailwayClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.typeSelector.setText("接火车站");
        fragment.titleLayout.setBackgroundColor(Color.parseColor("#EC9A37"));
        fragment.topBgLayout.setBackgroundResource(R.mipmap.home_topbg2);
        ScreenUtils.setStatusBarColor(fragment.getActivity(), R.color.tEC9A37, 1);
        // 获取首页数据
        DriverApi.getIndex(fragment, fragment.getUser().getId());
        // The popup may be null or already hidden, so it is dismissed only when showing.
        if (fragment.typePopup != null && fragment.typePopup.isShowing()) {
            fragment.typePopup.dismiss();
        }
    }
}

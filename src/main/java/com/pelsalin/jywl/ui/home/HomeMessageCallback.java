/*
 * Handler callback for HomeFragment that maps msg.what codes to home-screen actions. It can open
 * the attestation page, submit an offer price for the currently selected service type, log out,
 * fetch and compare app versions, and request content by two fixed ids through DriverApi. It reads
 * HomeFragment state directly (typeSelector, versionInfo, the cached user), so that state must be
 * set before the matching message arrives. Codes without a case are ignored.
 */
package com.pelsalin.jywl.ui.home;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.ui.mine.AttestationActivity;
import com.pelsalin.jywl.ui.mine.LoginActivity;

class HomeMessageCallback implements Handler.Callback {

    final HomeFragment fragment;

    HomeMessageCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Object price;
        switch (msg.what) {
            case 1:
                fragment.startPage(AttestationActivity.class);
                break;
            case 2:
                // 设置价格
                price = msg.obj;
                // The typeSelector label picks both the type string and which of the four price
                // slots carries the price. For example, with "接火车站" selected and obj 120, the call
                // sends "railway" with "120" as the second price and empty strings in the others.
                // Any other label sends nothing, and a null msg.obj throws.
                if ("接送机".equals(fragment.typeSelector.getText().toString())) {
                    DriverApi.setOfferPrice(fragment, fragment.getUser().getId(), "air", fragment.getUser().getVehicleType(), price.toString(), "", "", "");
                } else if ("接火车站".equals(fragment.typeSelector.getText().toString())) {
                    DriverApi.setOfferPrice(fragment, fragment.getUser().getId(), "railway", fragment.getUser().getVehicleType(), "", price.toString(), "", "");
                } else if ("省内游".equals(fragment.typeSelector.getText().toString())) {
                    DriverApi.setOfferPrice(fragment, fragment.getUser().getId(), "inprovince", fragment.getUser().getVehicleType(), "", "", price.toString(), "");
                } else if ("省际游".equals(fragment.typeSelector.getText().toString())) {
                    DriverApi.setOfferPrice(fragment, fragment.getUser().getId(), "outprovince", fragment.getUser().getVehicleType(), "", "", "", price.toString());
                }
                break;
            case 3:
                // Logout: clear the cached user, reset the JPush alias to an empty string, open
                // the login page, then finish the host activity.
                fragment.setUser(null);
                JPushInterface.setAlias(fragment.getActivity(), "", null);
                fragment.startPage(LoginActivity.class);
                fragment.activity.finish();
                break;
            case 4:
                // 设置已提示
                fragment.setHintShown("1");
                DriverApi.findLatestVersion(fragment);
                break;
            case 5:
                // 检测版本信息
                if (!fragment.getVersionName().equals(fragment.versionInfo.getVersions())) {
                    if ("否".equals(fragment.versionInfo.getForcedupdate())) {
                        fragment.showVersionUpdate(fragment.versionInfo.getContent(), fragment.versionInfo.getUrl());
                    } else {
                        fragment.showForceUpdate(fragment.versionInfo.getContent(), fragment.versionInfo.getUrl());
                    }
                }
                break;
            case 6:
                DriverApi.getContent(fragment, "6e5b48c12f334c43a1fa22f1f9116810");
                break;
            case 7:
                DriverApi.getContent(fragment, "cc2e8083f9d8478f831b2ea852e5c17b");
                break;
        }
        // Returning false lets the Handler also pass the message on to its own handleMessage.
        return false;
    }
}

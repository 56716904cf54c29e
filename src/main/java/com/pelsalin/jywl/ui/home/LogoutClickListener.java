/*
 * Logs the driver out when the logout dialog is confirmed: it clears the stored user, updates the
 * JPush alias, closes the dialog, opens LoginActivity and then finishes the host activity.
 */
package com.pelsalin.jywl.ui.home;

import android.content.DialogInterface;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.ui.mine.LoginActivity;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final MineFragment owner;

    LogoutClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.setUser(null);
        JPushInterface.setAlias(owner.getActivity(), "", null);
        dialog.dismiss();
        owner.startPage(LoginActivity.class);
        // Finishing after startPage takes the current activity off the back stack, so Back from
        // the login page cannot reach it.
        owner.activity.finish();
    }
}

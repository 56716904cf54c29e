/*
 * Handles message 5 for MineFragment by comparing the installed version name with versionInfo's
 * version. If they differ it shows an optional update when forcedupdate is "否" and a forced one
 * otherwise; if they match it shows a toast.
 */
package com.pelsalin.jywl.ui.home;

import android.os.Handler;
import android.os.Message;

class VersionMessageCallback implements Handler.Callback {
    final MineFragment owner;

    VersionMessageCallback(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 5: // 版本
                if (!owner.getVersionName().equals(owner.versionInfo.getVersions())) {
                    // Any forcedupdate value other than "否", including null, takes the forced
                    // update path.
                    if ("否".equals(owner.versionInfo.getForcedupdate())) {
                        owner.showVersionUpdate(owner.versionInfo.getContent(), owner.versionInfo.getUrl());
                    } else {
                        owner.showForceUpdate(owner.versionInfo.getContent(), owner.versionInfo.getUrl());
                    }
                } else {
                    owner.showToast("无最新版本");
                }
                break;
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }
}

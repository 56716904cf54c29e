/*
 * Handler callback for the profile screen's photo dialog: message 1 opens the camera and message 2
 * opens the album picker. Returning false lets the Handler's own handleMessage also run.
 */
package com.pelsalin.jywl.ui.mine

import android.os.Handler
import android.os.Message
import com.pelsalin.jywl.utils.AttestationHelper

/**
 * 个人资料弹窗消息回调（拍照/相册选择）
 */
internal class MyDatasMessageHandler(
    private val activity: MyDatasActivity
) : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> AttestationHelper.openCamera(activity)
                2 -> AttestationHelper.showAlbum(activity, false, 1, 1, 1)
            }
            return false
        }
    }

/*
 * Dialog confirm button that asks DriverApi to delete the notice with the captured id for the
 * message screen, then closes the dialog.
 */
package com.pelsalin.jywl.ui.mine

import android.content.DialogInterface
import com.pelsalin.jywl.api.DriverApi

/**
 * 删除消息弹窗确认按钮
 */
internal class DeleteMessageListener(
    private val activity: MessageActivity,
    private val messageId: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        DriverApi.deleteNotice(activity, messageId)
        dialog.dismiss()
    }
}

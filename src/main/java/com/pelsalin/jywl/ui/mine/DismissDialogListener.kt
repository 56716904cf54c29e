/*
 * Shared, stateless dialog button handler that only closes the dialog it belongs to.
 */
package com.pelsalin.jywl.ui.mine

import android.content.DialogInterface

/**
 * 关闭弹窗
 */
internal object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

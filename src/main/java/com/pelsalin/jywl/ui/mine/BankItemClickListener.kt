/*
 * Row-click listener for BankListActivity's card list. When a row's ll_item is tapped while the
 * activity's flag is 1, it hands that row's data back to the caller. It then closes the activity,
 * so in other modes taps do nothing.
 */
package com.pelsalin.jywl.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.OnItemClickListener

internal class BankItemClickListener(private val activity: BankListActivity) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.ll_item -> {
                // 选择银行卡模式下返回所选项
                if (activity.flag == 1) {
                    val intent = Intent()
                    // WithDrawActivity reads this extra back with getSerializableExtra("data") as
                    // a DriverBankVo.
                    intent.putExtra(
                        "data",
                        activity.adapter!!.data[position]
                    )
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}

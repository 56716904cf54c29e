/*
 * Handles taps in the message list. A tap on the item row stores its position as the activity's
 * currentIndex, then opens a delete confirmation dialog for that message's tid.
 */
package com.pelsalin.jywl.ui.mine

import android.view.View
import com.pelsalin.jywl.R

/**
 * 消息列表项点击（删除消息）
 */
class MessageItemClickListener internal constructor(
    private val activity: MessageActivity
) : com.pelsalin.jywl.adapter.OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                activity.currentIndex = position
                val vo = activity.adapter!!.data[position]
                activity.delDialog("确定删除消息吗？", "删除消息", vo.tid!!)
            }
        }
    }
}

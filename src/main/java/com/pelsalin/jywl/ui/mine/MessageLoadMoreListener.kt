/*
 * Load-more handler that increments the activity's shared page counter, then requests that page of
 * system notices for the current user. MessageRefreshListener resets the same counter to 0.
 */
package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.api.DriverApi
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

/**
 * 上拉加载更多监听器（页码+1后继续加载消息列表）
 */
class MessageLoadMoreListener internal constructor(
    private val activity: MessageActivity
) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.page++
        DriverApi.getSysNotices(
            activity,
            activity.currentUser.id!!,
            activity.page.toString()
        )
    }
}

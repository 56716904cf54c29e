package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.api.DriverApi
import com.github.jdsjlzx.interfaces.OnRefreshListener

/**
 * 下拉刷新监听器（重置页码后重新加载消息列表）
 */
class MessageRefreshListener internal constructor(
    private val activity: MessageActivity
) : OnRefreshListener {

    /**
     * Runs on pull-down. currentUser.id!! throws if no user is saved.
     */
    override fun onRefresh() {
        // Resets to page 0 so the reload starts from the first page; MessageLoadMoreListener
        // counts up from this value.
        activity.page = 0
        DriverApi.getSysNotices(
            activity,
            activity.currentUser.id!!,
            activity.page.toString()
        )
    }
}

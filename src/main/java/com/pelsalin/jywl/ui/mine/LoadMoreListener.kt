package com.pelsalin.jywl.ui.mine

import com.pelsalin.jywl.api.DriverApi
import e.b.a.b.e_2

/**
 * 上拉加载更多监听器（页码+1后继续加载消息列表）
 */
class LoadMoreListener internal constructor(
    private val activity: MessageActivity
) : e_2 {

    override fun a() {
        // The page is raised before the request, so it asks for the next page, e.g. 0 becomes 1.
        activity.page++
        DriverApi.getSysNotices(
            activity,
            activity.user.id!!,
            activity.page.toString()
        )
    }
}

/*
 * Implements OnItemClickListener with a when on the clicked view's id that has no branches, so
 * every click is ignored.
 */
package com.pelsalin.jywl.ui

import android.view.View

import com.pelsalin.jywl.adapter.OnItemClickListener

/**
 * 默认的列表item点击事件 不做操作
 * @ClassName: DefaultViewClickListener
 *
 */
class DefaultViewClickListener : OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
        }
    }
}

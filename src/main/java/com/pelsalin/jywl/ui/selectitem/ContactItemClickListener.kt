/*
 * Handles taps on contact rows: a tap on a row's ll_item marks that position as the adapter's
 * selected one and redraws the whole list.
 */
package com.pelsalin.jywl.ui.selectitem

import android.view.View
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.OnItemClickListener

class ContactItemClickListener(private val activity: ContactSelectActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        // view!! throws if the callback gives a null view; taps on other ids are ignored.
        when (view!!.id) {
            R.id.ll_item -> {
                activity.adapter!!.setSelectedPosition(position)
                activity.adapter!!.notifyDataSetChanged()
            }
        }
    }
}

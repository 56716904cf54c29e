/*
 * Date-picker callback that writes the picked date into the given TextView. The date is formatted
 * with DateFormatter.DATE_FORMAT.
 */
package com.pelsalin.jywl.ui.mine

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.pelsalin.jywl.utils.DateFormatter
import java.util.Date

class DateSelectListener internal constructor(private val dateView: TextView) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date?, v: View?) {
        dateView.text = DateFormatter.format(date, DateFormatter.DATE_FORMAT)
    }
}

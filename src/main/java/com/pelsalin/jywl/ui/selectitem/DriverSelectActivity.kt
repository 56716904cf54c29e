/*
 * Shows a driver list with four sort tabs and a right-side drawer. onCreate sets the layout and
 * then calls findView. findView fills the list with three empty placeholder strings, wraps
 * DriverListAdapter in an LRecyclerViewAdapter, and marks the recommend tab selected. onClick
 * keeps exactly one of the four tabs selected, and the filter tab also toggles the drawer. No tab
 * click changes the list data.
 */
package com.pelsalin.jywl.ui.selectitem

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.DriverListAdapter
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.act_driverselect.*

class DriverSelectActivity : BaseActivity(), View.OnClickListener {
    private var adapter: DriverListAdapter? = null
    private var wrapperAdapter: LRecyclerViewAdapter? = null
    private var list: ArrayList<String>? = null
    private var jumpType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_driverselect)
        findView()
    }

    override fun onSuccess(res: String?, incode: String?) {
    }

    override fun getData() {
    }

    fun findView() {
        tv_title.text = "选择司机"
        ll_back.setOnClickListener(this)
        tv_select.setOnClickListener(this)
        tv_recommend.setOnClickListener(this)
        tv_safe.setOnClickListener(this)
        tv_economy.setOnClickListener(this)
        // Starting with recommend selected means one tab is highlighted before any tap.
        tv_recommend.isSelected = true
        // A transparent scrim leaves the list behind the open drawer undimmed.
        drawer_layout.setScrimColor(Color.TRANSPARENT)
        list = ArrayList()
        list!!.add("")
        list!!.add("")
        list!!.add("")
        val linearLayoutManager = LinearLayoutManager(this)
        lv_list.layoutManager = linearLayoutManager
        lv_list.setRefreshProgressStyle(22)
        adapter = DriverListAdapter(this)
        adapter!!.setData(list)
        val itemDecoration: DividerDecoration =
            DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        lv_list.addItemDecoration(itemDecoration)
        wrapperAdapter = LRecyclerViewAdapter(adapter)
        lv_list.setAdapter(wrapperAdapter)
        wrapperAdapter!!.k()
    }

    // Closes ll_drawerRight if it is open and opens it otherwise, so repeated taps on tv_select
    // alternate the drawer.
    fun toggleRightDrawer() {
        if (drawer_layout.isDrawerOpen(ll_drawerRight)) {
            drawer_layout.closeDrawer(ll_drawerRight)
        } else {
            drawer_layout.openDrawer(ll_drawerRight)
        }
    }

    // Each tab branch sets its own isSelected to true and the other three to false; for example,
    // tapping tv_safe after tv_select clears tv_select. view!! throws on a null view.
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ll_back -> finish()
            R.id.tv_recommend -> {
                tv_recommend.isSelected = true
                tv_safe.isSelected = false
                tv_economy.isSelected = false
                tv_select.isSelected = false
            }
            R.id.tv_safe -> {
                tv_recommend.isSelected = false
                tv_safe.isSelected = true
                tv_economy.isSelected = false
                tv_select.isSelected = false
            }
            R.id.tv_economy -> {
                tv_recommend.isSelected = false
                tv_safe.isSelected = false
                tv_economy.isSelected = true
                tv_select.isSelected = false
            }
            R.id.tv_select -> {
                // The drawer toggles on every tap, even when tv_select is already the selected
                // tab.
                toggleRightDrawer()
                tv_recommend.isSelected = false
                tv_safe.isSelected = false
                tv_economy.isSelected = false
                tv_select.isSelected = true
            }
        }
    }
}

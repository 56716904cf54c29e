/*
 * Shows a selectable contact list with a back button and an add button that opens
 * AddContactActivity. onCreate sets the layout and then calls findView. findView wires the clicks,
 * fills the list with three empty placeholder strings, and wraps ContactListAdapter in an
 * LRecyclerViewAdapter before attaching it. Row taps go through ContactItemClickListener, which
 * reads the public adapter field to change the selection.
 */
package com.pelsalin.jywl.ui.selectitem

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.ContactListAdapter
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.act_contactselect.*

class ContactSelectActivity : BaseActivity(), View.OnClickListener {
    // Public so ContactItemClickListener can set the selected row; it stays null until findView
    // runs from onCreate.
    var adapter: ContactListAdapter? = null
    private var wrapperAdapter: LRecyclerViewAdapter? = null
    private var list: ArrayList<String>? = null
    private var jumpType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_contactselect)
        // Must come after setContentView, because findView reads the synthetic views of
        // act_contactselect.
        findView()
    }

    override fun onSuccess(res: String?, incode: String?) {
    }

    override fun getData() {
    }

    fun findView() {
        tv_title.text = "选择联系人"
        tv_titlesave.text = "完成"
        ll_back.setOnClickListener(this)
        tv_add.setOnClickListener(this)
        list = ArrayList()
        list!!.add("")
        list!!.add("")
        list!!.add("")
        val linearLayoutManager = LinearLayoutManager(this)
        lv_list.layoutManager = linearLayoutManager
        lv_list.setRefreshProgressStyle(22)
        adapter =
            ContactListAdapter(this)
        adapter!!.setData(list)
        val itemDecoration: DividerDecoration =
            DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        lv_list.addItemDecoration(itemDecoration)
        wrapperAdapter = LRecyclerViewAdapter(adapter)
        // The list holds the wrapper, but the click listener notifies the inner adapter, so
        // selection changes reach the list through the wrapper.
        lv_list.setAdapter(wrapperAdapter)
        wrapperAdapter!!.k()
        adapter!!.setItemClickListener(ContactItemClickListener(this))
    }

    override fun onClick(view: View?) {
            when (view!!.id) {
                R.id.ll_back -> finish()
                R.id.tv_add -> openActivity(
                    AddContactActivity::class.java
                )
            }

    }
}

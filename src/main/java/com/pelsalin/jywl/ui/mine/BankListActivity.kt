/*
 * Shows the current user's bank cards in a list that has no pull-to-refresh or load-more, and
 * offers an add action. findView wires the title bar and wraps BankListAdapter in an
 * LRecyclerViewAdapter, which it sets on lv_list. It then sends the first DriverApi.queryBankList
 * request. onSuccess picks the reply by its path, replaces the adapter's rows and redraws. The add
 * button starts AddBankActivity with request code 10011, and a RESULT_OK for that code reloads the
 * list with the same request.
 */
package com.pelsalin.jywl.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.BankListAdapter
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.obj.DriverBankVo
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_banklist.*

class BankListActivity : BaseActivity(),View.OnClickListener {
    // Empty list given to the adapter as its starting data; the parsed reply in onSuccess is a
    // separate local that goes through clearData and addData instead.
    private var list: ArrayList<DriverBankVo>? = null
    var adapter: BankListAdapter?=null

    // Set from the "data" int extra in getData, and 0 when that extra is absent.
    var flag: Int = 0

    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_banklist)
        findView()
    }

    fun findView() {
        tv_title.setText("银行卡列表")

        ll_back.setOnClickListener(this)
        tv_titlesave.setText("添加")
        tv_titlesave.setOnClickListener(this)
        list=ArrayList<DriverBankVo>()
        val mLayoutManager = LinearLayoutManager(this)
        lv_list.setLayoutManager(mLayoutManager)
        //设置下拉刷新progressView样式
        lv_list.setRefreshProgressStyle(22)
        adapter = BankListAdapter(this)
        adapter!!.setData(list)
        val divider = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(divider)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter!!.k()

        // With both gestures off, the list changes only through queryBankList replies.
        lv_list.setPullRefreshEnabled(false)
        lv_list.setLoadMoreEnabled(false)
        adapter!!.setItemClickListener(BankItemClickListener(this))

        // currentUser.id must be non-null here, because the !! throws otherwise; the reply comes
        // back to onSuccess under the "/drv/driver/queryBankList" path.
        DriverApi.queryBankList(this,currentUser.id!!)
    }

    override fun onSuccess(res: String?, incode: String?) {
        when(incode){
            "/drv/driver/queryBankList"->{
                // The type token carries the generic ArrayList<DriverBankVo> type, so Gson can
                // build DriverBankVo elements from the JSON array.
                val type= DriverBankListType().type
                val list= Gson().fromJson<ArrayList<DriverBankVo>>(res,type)
                // Clearing before adding makes a reload replace the rows rather than add to them;
                // an empty reply leaves the list empty.
                adapter!!.clearData()
                if(list.size>0) {
                    adapter!!.addData(list)
                }
                lv_list.o(list.size)
                // The wrapper is notified because it, not BankListAdapter, is the adapter attached
                // to lv_list.
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun getData() {
        flag= intent.getIntExtra("data",0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10011 -> {
                    // Reloads from the server rather than inserting a row locally, so the list
                    // shows what the server now returns.
                    DriverApi.queryBankList(this,currentUser.id!!)
                }

            }
        }
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_back -> this.finish()
            R.id.tv_titlesave->{
                // The request code 10011 must match the branch in onActivityResult, or the list
                // won't reload after a card is added.
                startActivityForResultWithData(AddBankActivity::class.java,null,10011)
            }
        }
    }
}

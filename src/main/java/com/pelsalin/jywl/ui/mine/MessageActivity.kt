/*
 * Shows the user's system notices as a paged list with refresh, load-more, a title-bar call button
 * and deletion behind a confirmation dialog. findView builds the adapter chain, attaches the
 * refresh, load-more and item-click listeners, each given this activity, and requests page 0
 * through DriverApi.getSysNotices. onSuccess handles replies by path. A notices reply appends
 * rows, clearing them first only when page is 0, and a delete reply removes the row at
 * currentIndex. page and currentIndex are public fields that onSuccess reads, so their values when
 * a reply arrives decide how it is applied.
 */
package com.pelsalin.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.MessageListAdapter
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.obj.MessageVo
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_message.*

class MessageActivity : BaseActivity(),View.OnClickListener {

    private var list: ArrayList<MessageVo>? = null
    // Zero-based page index sent with each getSysNotices request; onSuccess treats 0 as a fresh
    // load.
    var page: Int = 0
    var adapter: MessageListAdapter?=null
    // Index removed from the adapter's data when a "/common/deleteNotice" reply arrives, so it has
    // to point at the deleted notice by then.
    var currentIndex: Int = 0
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_message)
        findView()
    }

    fun findView() {
        tv_title.setText("消息")

        iv_add.setImageResource(R.mipmap.home_call)
        iv_add.visibility=View.VISIBLE
        iv_add.setOnClickListener(this)

        ll_back.setOnClickListener(this)
        list=ArrayList<MessageVo>()
        val mLayoutManager = LinearLayoutManager(this)
        lv_list.setLayoutManager(mLayoutManager)
        //设置下拉刷新progressView样式
        lv_list.setRefreshProgressStyle(22)
        adapter=MessageListAdapter(this)
        adapter!!.setData(list);
        val divider = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(divider)
        mLRecyclerViewAdapter= LRecyclerViewAdapter(adapter)
        lv_list.setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter!!.k()
        adapter!!.setItemClickListener(MessageItemClickListener(this))
        lv_list.setOnRefreshListener(MessageRefreshListener(this))
        lv_list.setOnLoadMoreListener(MessageLoadMoreListener(this))
        // Set to 0 before the first request so its reply takes the clear-then-add path.
        page=0
        DriverApi.getSysNotices(this,currentUser.id!!,page.toString())
    }

    override fun getData() {

    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_back -> this.finish()
            R.id.iv_add  -> {
                requestCallPermission("4000000000")
            }

        }
    }

    override fun onSuccess(res: String?, incode: String?) {
        when(incode){
            "/common/getSysNotices"->{
                val type= MessageListTypeToken().type
                val list= Gson().fromJson<ArrayList<MessageVo>>(res,type)
                // Only page 0 clears, so any later page is appended below the rows already shown.
                if(page==0){
                    adapter!!.clearData()
                }
                if (list!= null) {
                    if(list.size>0) {
                        adapter!!.addData(list)
                    }
                    else{
                        // An empty or null page moves the counter back one, so the next load-more
                        // asks for the same page again. For example, page 3 returning nothing sets
                        // page to 2. The first page, 0, stays.
                        if (page != 0) {
                            page--
                        }
                    }
                }
                else{
                    // A null parse result, which Gson gives for an empty reply, gets the same step
                    // back as an empty list.
                    if (page != 0) {
                        page--
                    }
                }
                // A null result counts as zero rows here.
                lv_list.o(list?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }

            "/common/deleteNotice"->{
                showToast("删除成功")
                // currentIndex must be within the adapter's data, or removeAt throws
                // IndexOutOfBoundsException.
                adapter!!.getData().removeAt(currentIndex)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    // The dialog can't be cancelled, so only its two buttons close it. The confirm button's
    // listener gets this activity and the notice id tid, and the cancel button uses the shared
    // DismissDialogListener.
    fun delDialog(message: String, title: String, tid: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setNegativeButton("取消", DismissDialogListener)
        builder.setPositiveButton("确定", DeleteMessageListener(this, tid))
        builder.create().show()
    }
}

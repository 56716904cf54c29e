/*
 * Feedback screen: onCreate inflates the layout, and findView sets the title bar text and click
 * handlers. Tapping the save title sends the trimmed content through DriverApi.addFeedback. The
 * result comes back through onSuccess, which shows a toast and closes the screen only for the
 * feedback endpoint path.
 */
package com.pelsalin.jywl.ui.other

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.ui.base.BaseActivity
import kotlinx.android.synthetic.main.act_feedback.*

class FeedBackActivity : BaseActivity(), View.OnClickListener {


    private var jumpType = ""
    override fun getData() {}

    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<TextView>(R.id.tv_titlesave).text = "提交"
        findViewById<View>(R.id.ll_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_titlesave).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feedback)
        findView()
    }

    // Responses are told apart by their request path; any other path or a null code is ignored.
    override fun onSuccess(res: String?, incode: String?) {
        if (incode != null) {
            when (incode) {
                "/drv/feedback/add" -> {
                    showToast("提交成功")
                    finish()
                }
            }
        }
    }



    override fun onClick(v: View?) {
        hideKeyboard(v)
        when(v!!.id){
            R.id.ll_back->{
                finish()
            }
            R.id.tv_titlesave->{
                // Whitespace-only input counts as empty, and the same trimmed text is what gets
                // sent.
                if(TextUtils.isEmpty(et_content.text.toString().trim())){
                    showToast("内容不能为空")
                    return
                }
                DriverApi.addFeedback(this,currentUser.id!!,et_content.text.toString().trim())
            }
        }
    }
}

/*
 * Rates a finished order on three star bars plus an optional remark, then sends the rounded scores
 * with the order's serialNo. On success it posts a refresh event and closes. Name, photo and
 * serialNo come only from the intent map read in getData.
 */
package com.pelsalin.jywl.ui.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.finals.ApiUrls
import com.pelsalin.jywl.obj.MessageEvent
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.utils.glideutil.GlideHelper
import kotlinx.android.synthetic.main.act_comments.*
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

/**
 * 评价订单：准时、服务态度、整体印象三项打分加备注。
 */
class CommentsActivity : BaseActivity(), View.OnClickListener {

    // "data" 是评价按钮传来的 {name, headPhoto, serialNo, flag}
    private lateinit var mPasser: HashMap<String, Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_comments)
        findView()
    }

    override fun getData() {
        mPasser = intent.getSerializableExtra("data") as HashMap<String, Any>
    }

    /**
     * Reads mPasser, so getData must have run before this call; an unset lateinit throws.
     */
    fun findView() {
        tv_title.text = "评价"
        ll_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_name.text = mPasser["name"] as String?
        val headPhoto = mPasser["headPhoto"] as String
        if (!TextUtils.isEmpty(headPhoto)) {
            GlideHelper.loadCircle(this, iv_headPhoto, ApiUrls.getFileHost(4) + headPhoto, R.mipmap.none_2dp)
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.tv_submit -> {
                // 三项都要打分
                if (rb_ontime.starCount == 0f || rb_attitude.starCount == 0f || rb_impression.starCount == 0f) {
                    showToast("请为每一项打分")
                    return
                }
                DriverApi.evaluateOrder(
                    this,
                    currentUser.id!!,
                    mPasser["serialNo"] as String,
                    rb_ontime.starCount.roundToInt().toString(),
                    rb_attitude.starCount.roundToInt().toString(),
                    rb_impression.starCount.roundToInt().toString(),
                    et_remark.text.toString().trim()
                )
            }
        }
    }

    // 评价成功：通知首页刷新已完成列表，关闭
    override fun onSuccess(res: String?, incode: String?) {
        if (incode == "/drv/order/evaluate") {
            showToast("评价成功")
            EventBus.getDefault().post(MessageEvent("commentOrder"))
            finish()
        }
    }
}

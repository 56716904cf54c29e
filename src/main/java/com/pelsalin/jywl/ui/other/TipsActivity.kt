/*
 * Result screen for review and withdrawal outcomes, chosen by the "data" string extra. getData
 * copies that extra into jumpType, and findView picks the hint text and icon from it, so getData
 * has to have run before findView; otherwise no branch matches and the layout's defaults stay.
 * Only approved and rejected results make the action button visible, and that button leads to
 * AttestationActivity before the screen closes.
 */
package com.pelsalin.jywl.ui.other

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pelsalin.jywl.R
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.ui.mine.AttestationActivity
import kotlinx.android.synthetic.main.activity_tips_success.*

class TipsActivity : BaseActivity(), View.OnClickListener {


    private var jumpType = ""


    fun findView() {
        tv_hint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<View>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tipsbtn).isSelected = true
        findViewById<View>(R.id.tv_tipsbtn).setOnClickListener(this)
        // Codes: "0" approved, "1" rejected, "2" still under review, "3" withdrawal done; any
        // other value leaves the layout unchanged.
        if ("0" == jumpType) {  //成功
            tv_hint.text = "恭喜您,审核通过!"
            iv_tipsicon.setImageResource(R.mipmap.tips_ok)
            tv_tipsbtn.visibility = View.VISIBLE
        } else if ("1" == jumpType) { //失败
            tv_hint.text = "很遗憾,您的审核未通过!"
            iv_tipsicon.setImageResource(R.mipmap.tips_warning)
            tv_tipsbtn.visibility = View.VISIBLE
        } else if ("2" == jumpType) {//审核中
            tv_hint.text = "审核进行中,请耐心等待!"
            iv_tipsicon.setImageResource(R.mipmap.tips_ing)
        } else if ("3" == jumpType) {//提现成功
            tv_hint.text = "提现成功，预计24小时到账"
            iv_tipsicon.setImageResource(R.mipmap.tips_ok)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_success)
        findView()
    }

    override fun getData() {
        jumpType = intent.getStringExtra("data")
    }

    override fun onSuccess(res: String?, incode: String?) {}

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ll_back->{
                finish()
            }
            R.id.tv_tipsbtn->{
                // Both "0" and "1" go to AttestationActivity; for "2" the button only closes the
                // screen.
                if ("0" == jumpType) {
                    openActivity(AttestationActivity::class.java)
                } else if ("1" == jumpType) {
                    openActivity(AttestationActivity::class.java)
                } else if ("2" == jumpType) {   //审核中

                }
                finish()
            }
        }
    }
}

/*
 * Collects a bank card's holder, bank, card number and bank location, then submits them through
 * DriverApi.addBank with the current user's id. onClick checks the fields in a fixed order and
 * stops with a toast at the first empty one, so at most one message shows per tap. The outcome
 * returns through onSuccess, keyed by request path. A matching addBank path sets RESULT_OK for the
 * starting activity and closes this screen.
 */
package com.pelsalin.jywl.ui.mine

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.ui.base.BaseActivity

// 添加银行卡
class AddBankActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_addbank)

        findView()
    }

    override fun getData() {}

    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "添加银行卡"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Runs before the branch, so the keyboard is hidden for back as well as submit.
        hideKeyboard(view)
        when (view!!.id) {
            R.id.ll_back -> finish()
            R.id.tv_submit -> {
                val etName = findViewById<EditText>(R.id.et_name)
                // Checks run holder, bank, number, then location. If only the number is blank, the
                // tap shows "请填写储蓄卡号" and sends nothing.
                if (TextUtils.isEmpty(etName.text.toString())) {
                    showToast("请填写持卡人")
                    return
                }
                val etOpenBank = findViewById<EditText>(R.id.et_openBank)
                if (TextUtils.isEmpty(etOpenBank.text.toString())) {
                    showToast("请填写开户银行")
                    return
                }
                val etBankAccount = findViewById<EditText>(R.id.et_bankAccount)
                if (TextUtils.isEmpty(etBankAccount.text.toString())) {
                    showToast("请填写储蓄卡号")
                    return
                }
                val etOpenBankArea = findViewById<EditText>(R.id.et_openBankArea)
                if (TextUtils.isEmpty(etOpenBankArea.text.toString())) {
                    showToast("请填写开户行所在地")
                    return
                }
                // Throws if the current user's id is null.
                DriverApi.addBank(this, currentUser.id!!, etName.text.toString(), etOpenBank.text.toString(), etBankAccount.text.toString(), etOpenBankArea.text.toString())
            }
        }
    }


    override fun onSuccess(res: String?, incode: String?) {
        // Only the addBank path is handled; any other path leaves the screen open.
        when (incode) {
            "/drv/driver/addBank" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}

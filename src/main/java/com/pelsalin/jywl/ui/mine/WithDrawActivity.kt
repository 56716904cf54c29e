/*
 * Withdrawal screen. The user picks a bank card through BankListActivity (request 10012), which
 * fills mDriverBankVo and the shown account. The user then types an amount in et_money, whose
 * input passes through DecimalInputWatcher. Submit checks the balance, card and amount, then calls
 * DriverApi.withdraw. A success reply for "/drv/driver/withdraw" opens TipsActivity with "3" and
 * closes this screen.
 */
package com.pelsalin.jywl.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.obj.DriverBankVo
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.ui.other.TipsActivity
import kotlinx.android.synthetic.main.act_withdraw.*

class WithDrawActivity : BaseActivity(), View.OnClickListener {

    override fun onSuccess(res: String?, incode: String?) {
        // Other request paths are ignored here.
        if (incode == "/drv/driver/withdraw") {
            startActivityWithData(TipsActivity::class.java, "3")
            finish()
        }
    }

    override fun getData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_withdraw)
        findView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 选择银行卡返回
                10012 -> {
                    // This is the only place mDriverBankVo is set, together with the shown account
                    // text.
                    mDriverBankVo = data!!.getSerializableExtra("data") as DriverBankVo
                    tv_bankAccount.text = mDriverBankVo!!.bankAccount
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Hides the keyboard before any action, whichever view was tapped.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }

            R.id.ll_bankAccount -> {
                // Data 1 makes BankListActivity return the tapped card, which arrives in
                // onActivityResult under request 10012.
                startActivityForResultWithData(
                    BankListActivity::class.java,
                    1,
                    10012
                )
            }

            R.id.tv_submit -> {
                if (TextUtils.isEmpty(getCurrentUser().surplusAmt)) {
                    showToast("账户余额不足！")
                    return
                }

                // The check uses the shown account text, so mDriverBankVo!! below relies on that
                // text only being filled alongside mDriverBankVo.
                if (TextUtils.isEmpty(tv_bankAccount.text.toString())) {
                    showToast("请选择银行卡")
                    return
                }

                if (TextUtils.isEmpty(et_money.text.toString())) {
                    showToast("请输入提现金额")
                    return
                }

                // Compares as doubles; for example, balance "50.00" and input "80" gives 80.0 >
                // 50.0, so the toast shows and no request is sent.
                if (et_money.text.toString().toDouble() > getCurrentUser().surplusAmt!!.toDouble()) {
                    showToast("账户余额不足！")
                    return
                }

                DriverApi.withdraw(
                    this,
                    getCurrentUser().id!!,
                    mDriverBankVo!!.id,
                    et_money.text.toString()
                )
            }
        }
    }

    fun findView() {
        tv_title.text = "提现"
        ll_back.setOnClickListener(this)
        ll_bankAccount.setOnClickListener(this)
        tv_submit.setOnClickListener(this)

        et_money.addTextChangedListener(mTextWatcher)
    }

    private var mDriverBankVo: DriverBankVo? = null
    // Attached to et_money in findView.
    var mTextWatcher: TextWatcher = DecimalInputWatcher()
}

/*
 * Logs a driver in by phone number and SMS code. A successful requestValidCode starts the
 * countdown on the code button. A successful login caches the returned profile, binds the push
 * alias and replaces this screen with MainActivity.
 */
package com.pelsalin.jywl.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.obj.UserVo
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.ui.home.MainActivity
import com.pelsalin.jywl.utils.SmsCodeTimer
import kotlinx.android.synthetic.main.act_login.*

/**
 * 短信验证码登录：取验证码、登录，成功后保存司机信息并进入首页。
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    // SmsCodeTimer 倒计时期间为 true，此时再点"获取验证码"不再发送
    var countingDown = false
    private var smsTimer: SmsCodeTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login)
        findView()
    }

    override fun getData() {}

    fun findView() {
        tv_getCode.setOnClickListener(this)
        tv_login.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.tv_getCode -> {
                // Taps during the countdown are ignored, so no second code is requested.
                if (countingDown) {
                    return
                }
                if (TextUtils.isEmpty(et_phone.text.toString().trim())) {
                    showToast("请输入手机号")
                    return
                }
                // Both requests send the trimmed phone text, so surrounding spaces never reach the
                // server.
                DriverApi.requestValidCode(this, et_phone.text.toString().trim())
            }

            R.id.tv_login -> {
                if (TextUtils.isEmpty(et_phone.text.toString().trim())) {
                    showToast("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(et_code.text.toString().trim())) {
                    showToast("请输入验证码")
                    return
                }
                // A wrong code comes back as a failure; BaseActivity.onFail shows the server's respMsg.
                DriverApi.login(this, et_phone.text.toString().trim(), et_code.text.toString().trim())
            }
        }
    }

    override fun onSuccess(res: String?, incode: String?) {
        when (incode) {
            // 验证码已发出：60 秒倒计时，每秒一跳
            "/common/getValidCode" -> {
                smsTimer = SmsCodeTimer(60000, 1000)
                smsTimer!!.bind(tv_getCode, this, 1)
                smsTimer!!.start()
            }

            // 保存司机信息（"pelsalin_user"），推送别名设为司机 ID，进入首页
            "/drv/driver/login" -> {
                val user = Gson().fromJson(res, UserVo::class.java)
                saveUser(user)
                // The push alias is set to user.id; null passes no result callback.
                JPushInterface.setAlias(this, user.id, null)
                openActivity(MainActivity::class.java)
                // Finishing removes login from the back stack, so Back from the home screen does
                // not return here.
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep updating the code button after the
        // screen is gone.
        smsTimer?.cancel()
    }
}

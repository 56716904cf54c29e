/*
 * Shows the cached driver profile and replaces the head photo in two server steps. The picked
 * image is uploaded first, its returned path is then sent as the new head photo, and the updated
 * profile that comes back is cached and redrawn. Only the photo is refreshed after that; name,
 * phone, area and vehicle type stay as they were read when the screen opened.
 */
package com.pelsalin.jywl.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.finals.ApiUrls
import com.pelsalin.jywl.obj.UserVo
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.utils.AttestationHelper
import com.pelsalin.jywl.utils.glideutil.GlideHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.act_mydatas.*

/**
 * 我的资料：显示保存的司机信息，更换头像。
 */
class MyDatasActivity : BaseActivity(), View.OnClickListener {

    // 拍照/相册弹窗把选择（1 拍照、2 相册）发到这里
    internal val photoHandler = Handler(MyDatasMessageHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mydatas)
        findView()
    }

    override fun getData() {}

    fun findView() {
        tv_title.text = "我的资料"
        ll_back.setOnClickListener(this)
        ll_headPhoto.setOnClickListener(this)
        val user = currentUser
        tv_name.text = user.fullName
        tv_phone.text = user.phone
        tv_area.text = user.area
        tv_vehicleType.text = user.vehicleType
        showHeadPhoto(user)
    }

    // 没有头像时保留默认图
    private fun showHeadPhoto(user: UserVo) {
        if (!TextUtils.isEmpty(user.headPhoto)) {
            // The server's relative path is prefixed with getFileHost(4) and drawn as a circle.
            GlideHelper.loadCircle(this, iv_headPhoto, ApiUrls.getFileHost(4) + user.headPhoto, R.mipmap.none_image)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> finish()
            // 获准相机与相册权限后，HeadPhotoPermissionObserver 弹出拍照/相册选择
            R.id.ll_headPhoto -> RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(HeadPhotoPermissionObserver(this, "修改头像"))
        }
    }

    // 拍照或相册返回：转成本地文件后上传
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val path = AttestationHelper.getPhotoPath(this, requestCode, data)
            if (path != null) {
                // Unlike the attestation screen, no slot index is sent, because only one image is
                // in play.
                DriverApi.uploadImage(this, path, currentUser.id!!)
            }
        }
    }

    override fun onSuccess(res: String?, incode: String?) {
        when (incode) {
            // 图片已存到服务器，把返回的路径设为头像
            "/zimg/upload" -> DriverApi.uploadHeadPhoto(this, currentUser.id!!, res!!)
            // 返回更新后的司机信息：保存并显示新头像
            "/drv/driver/addHeadphot" -> {
                val user = Gson().fromJson(res, UserVo::class.java)
                // saveUser replaces the cached profile, so later screens see the new head photo
                // too.
                saveUser(user)
                showHeadPhoto(user)
            }
        }
    }
}

/*
 * Collects a driver's identity form, uploads three document photos and submits everything as one
 * JSON string. Picker choices arrive through dialogHandler, and the area list is fetched from the
 * server before its picker opens. Each photo goes from camera or gallery to onActivityResult, then
 * to upload, then to the three-argument onSuccess with its slot as flag. submit refuses to send
 * until every text field and all three photo slots are filled.
 */
package com.pelsalin.jywl.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.finals.ApiUrls
import com.pelsalin.jywl.obj.AreaVo
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.ui.other.TipsActivity
import com.pelsalin.jywl.utils.AttestationHelper
import com.pelsalin.jywl.utils.glideutil.GlideHelper
import com.pelsalin.jywl.widget.SelectDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.act_attestation.*

/**
 * 司机实名认证：填写资料、拍照上传证件，提交后进入审核。
 */
class AttestationActivity : BaseActivity(), View.OnClickListener {

    // 选中地区的 ID，AttestationMessageHandler 在 what 4 时写入
    internal var cityId = ""
    // 最近一次从服务器取到的地区，SelectDialog 返回的下标指向它
    internal var areas: ArrayList<AreaVo>? = null
    // 选择弹窗（what 3~6）与拍照弹窗（what 1 拍照、2 相册）把结果发到这里
    internal val dialogHandler = Handler(AttestationMessageHandler(this))

    // 当前取图的证件位置；上传时作为下标带上，结果按它放回
    private var photoIndex = 0
    // This order fixes the slot numbers 0, 1 and 2 shared by choosePhoto, photos and the image
    // views in onSuccess.
    private val photoNames = arrayOf("身份证正面", "身份证反面", "驾驶证")
    // 各证件照上传后服务器返回的路径
    private val photos = arrayOfNulls<String>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_attestation)
        findView()
    }

    override fun getData() {}

    fun findView() {
        tv_title.text = "实名认证"
        ll_back.setOnClickListener(this)
        tv_vehicleType.setOnClickListener(this)
        tv_area.setOnClickListener(this)
        tv_isFirstAid.setOnClickListener(this)
        tv_experience.setOnClickListener(this)
        iv_idCardFront.setOnClickListener(this)
        iv_idCardBack.setOnClickListener(this)
        iv_driverLicense.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            // Index 0 is preselected; code 3 tells the handler which field the choice belongs to.
            R.id.tv_vehicleType -> SelectDialog.showStringDialog(this, arrayListOf("5座轿车", "7座商务车", "9座商务车"), 0, dialogHandler, 3, "车辆类型")
            // 地区每次从服务器取，回来后弹出选择
            R.id.tv_area -> DriverApi.listAreas(this)
            R.id.tv_isFirstAid -> SelectDialog.showStringDialog(this, arrayListOf("是", "否"), 0, dialogHandler, 5, "是否受过急救培训")
            R.id.tv_experience -> SelectDialog.showStringDialog(this, arrayListOf("1年以下", "1-3年", "3-5年", "5年以上"), 0, dialogHandler, 6, "驾驶经验")
            R.id.iv_idCardFront -> choosePhoto(0)
            R.id.iv_idCardBack -> choosePhoto(1)
            R.id.iv_driverLicense -> choosePhoto(2)
            R.id.tv_submit -> submit()
        }
    }

    // 获准相机与相册权限后，PhotoPermissionObserver 弹出拍照/相册选择
    private fun choosePhoto(index: Int) {
        // Stored before the permission prompt because onActivityResult reads it later to tag the
        // upload; the tag that comes back, not this field, decides where the result lands.
        photoIndex = index
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(PhotoPermissionObserver(this, photoNames[index]))
    }

    // 按表单顺序检查，第一项空着的即提示并不提交
    private fun submit() {
        // Positions are reused below: hints[i] matches values[i], and the map reads values by
        // index, e.g. values[3] is the area text.
        val values = arrayOf<TextView>(et_name, et_idCard, tv_vehicleType, tv_area, tv_isFirstAid, tv_experience)
            .map { it.text.toString().trim() }
        val hints = arrayOf("请填写真实姓名", "请填写身份证号", "请选择车辆类型", "请选择所在地区", "请选择是否受过急救培训", "请选择驾驶经验")
        for (i in values.indices) {
            // Example: with the name filled but the ID number blank, the loop stops at i = 1 and
            // shows that hint; later fields are not checked.
            if (values[i].isEmpty()) {
                showToast(hints[i])
                return
            }
        }
        for (i in photos.indices) {
            // A slot is filled only by a successful upload, so a photo that was picked but failed
            // to upload still blocks submission.
            if (photos[i] == null) {
                showToast("请上传" + photoNames[i] + "照片")
                return
            }
        }
        // linkedMapOf keeps insertion order, so Gson writes the keys in this order; areaId is
        // cityId from the picker, while area is the visible text.
        val auth = linkedMapOf(
            "fullName" to values[0], "idCard" to values[1], "vehicleType" to values[2],
            "areaId" to cityId, "area" to values[3], "isFirstAid" to values[4], "driverYears" to values[5],
            "idCardFront" to photos[0], "idCardBack" to photos[1], "driverLicense" to photos[2]
        )
        DriverApi.authDriver(this, currentUser.id!!, Gson().toJson(auth))
    }

    // 拍照或相册返回：转成本地文件后上传
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns without an upload, and a null path likewise does nothing.
        if (resultCode == Activity.RESULT_OK) {
            val path = AttestationHelper.getPhotoPath(this, requestCode, data)
            if (path != null) {
                DriverApi.uploadImage(this, path, currentUser.id!!, photoIndex)
            }
        }
    }

    override fun onSuccess(res: String?, incode: String?) {
        when (incode) {
            "/drv/area/list" -> {
                // Gson needs the full parameterized list type because the element type is erased
                // at runtime.
                areas = Gson().fromJson<ArrayList<AreaVo>>(res, AreaVoListType().type)
                SelectDialog.showAreaDialog(this, areas!!, 0, dialogHandler, 4, "所在地区")
            }

            // 提交后进入审核，显示"审核中"
            "/drv/driver/auth" -> {
                startActivityWithData(TipsActivity::class.java, "2")
                // Closing the form keeps Back from returning to a form that was already submitted.
                finish()
            }
        }
    }

    // 证件照上传完成：flag 是上传时带的位置，存下路径并显示
    override fun onSuccess(res: String?, incode: String?, flag: Int) {
        if (incode == "/zimg/upload") {
            // flag is the index sent with the upload, so results land in the right slot even if
            // another photo was picked in the meantime.
            photos[flag] = res
            val views = arrayOf(iv_idCardFront, iv_idCardBack, iv_driverLicense)
            // The stored value is a relative path; prefixing it with getFileHost(4) gives a
            // loadable URL, with picture_add as the placeholder.
            GlideHelper.loadCenterCrop(this, views[flag], ApiUrls.getFileHost(4) + res, R.mipmap.picture_add)
        }
    }
}

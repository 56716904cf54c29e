/*
 * Builds and sends the driver app's server requests. Each method copies its arguments into a
 * String-to-String map under the server's field names and posts it to a fixed path. Methods taking
 * an Activity go through HttpApi, and those taking a BaseFragment go through ApiRequest. Many
 * endpoints have one overload of each kind, with the same path and fields. The object keeps no
 * state between calls, so the methods can be called in any order, and @JvmStatic lets Java callers
 * reach the marked ones without going through INSTANCE.
 */
package com.pelsalin.jywl.api

import android.app.Activity
import android.text.TextUtils
import com.pelsalin.jywl.finals.AppConstants
import com.pelsalin.jywl.log.AppLog
import com.pelsalin.jywl.ui.base.BaseFragment
import com.google.gson.Gson
import java.io.File

/**
 * 司机端API
 */
object DriverApi {

    /**
     * The map is empty and stays empty, so the request carries no fields of its own.
     */
    fun listAreas(act: Activity) {
        HttpApi.post(act, "/drv/area/list", HashMap<String, String>(), false)
    }

    /**
     * 查询司机信息
     * @param driverId 司机ID
     */
    fun fetchDriverInfo(act: Activity, driverId: String) {
        // This is the Activity counterpart of the fragment overload further down, and it posts the
        // same single field to /drv/driver/getInfo.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        HttpApi.post(act, "/drv/driver/getInfo", params, false)
    }

    /**
     * 司机认证
     * @param driverId 司机ID
     * @param json 认证实体的json数据
     */
    fun authDriver(act: Activity, driverId: String, json: String) {
        // The auth entity stays one serialized string under the key "json", so its own fields are
        // not merged into the map.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["json"] = json
        // The full parameter map, including the json text, is written to the log at error level
        // under the tag RESPDATA before the post goes out.
        AppLog.error("RESPDATA", Gson().toJson(params))
        HttpApi.post(act, "/drv/driver/auth", params, false)
    }

    /**
     * 列出司机订单
     * @param orderState 订单状态
     */
    @JvmStatic
    fun listOrders(fragment: BaseFragment, driverId: String, orderState: Int, nextPage: Int, orderType: String) {
        // orderState is sent as a field and also passed to postWithIndex as the index, so this
        // request carries the state it asked for. For example, state 2 is sent as "2" and as the
        // index 2.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["orderState"] = orderState.toString()
        params["nextPage"] = nextPage.toString()
        // PAGE_SIZE is put in the map without conversion, and listDrivers and getSysNotices take
        // their page size from the same constant.
        params["pageSize"] = AppConstants.PAGE_SIZE
        ApiRequest.postWithIndex(fragment, "/drv/order/list", params, false, orderState)
    }

    /**
     * 接单
     */
    fun receiveOrder(act: Activity, driverId: String, serialNo: String, isJosin: String) {
        // The flag is sent under the key "isJosin", spelled as written here, and its value is
        // passed through without any check.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["serialNo"] = serialNo
        params["isJosin"] = isJosin
        HttpApi.post(act, "/drv/order/receiveOrder", params, false)
    }

    /**
     * 接单
     */
    @JvmStatic
    fun receiveOrder(fragment: BaseFragment, driverId: String, serialNo: String, isJosin: String) {
        // This sends the same path and fields as the Activity overload above, but the request is
        // routed through ApiRequest for a fragment.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["serialNo"] = serialNo
        params["isJosin"] = isJosin
        ApiRequest.postRequest(fragment, "/drv/order/receiveOrder", params, false)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(act: Activity, driverId: String, serialNo: String, isJosin: String) {
        // Cancelling sends the same three fields as receiving an order, and only the path differs.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["serialNo"] = serialNo
        params["isJosin"] = isJosin
        HttpApi.post(act, "/drv/order/cancel", params, false)
    }

    /**
     * 取消订单
     */
    @JvmStatic
    fun cancelOrder(fragment: BaseFragment, driverId: String, serialNo: String, isJosin: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["serialNo"] = serialNo
        params["isJosin"] = isJosin
        ApiRequest.postRequest(fragment, "/drv/order/cancel", params, false)
    }

    /**
     * 获取订单信息
     */
    fun getOrder(act: Activity, driverId: String, serialNo: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["serialNo"] = serialNo
        HttpApi.post(act, "/drv/order/get", params, false)
    }

    /**
     * 司机评价
     */
    fun evaluateOrder(act: Activity, driverId: String, serialNo: String, ontimePoint: String, attitudePoint: String, impressionPoint: String, rmk: String) {
        // All three scores and the remark are forwarded as strings, and nothing here parses them
        // or checks their range.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["serialNo"] = serialNo
        params["ontimePoint"] = ontimePoint
        params["attitudePoint"] = attitudePoint
        params["impressionPoint"] = impressionPoint
        params["rmk"] = rmk
        HttpApi.post(act, "/drv/order/evaluate", params, false)
    }

    /**
     * 上传头像
     * @param driverId 司机编号
     * @param photo 头像
     */
    fun uploadHeadPhoto(act: Activity, driverId: String, photo: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["photo"] = photo
        HttpApi.post(act, "/drv/driver/addHeadphot", params, false)
    }

    /**
     * 转账（提现）
     */
    fun withdraw(act: Activity, driverId: String, bankId: String, amount: String) {
        // amount is sent as the caller's string without parsing, so any format or limit check
        // happens outside this method.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["bankId"] = bankId
        params["amount"] = amount
        HttpApi.post(act, "/drv/driver/withdraw", params, false)
    }

    fun addBank(act: Activity, driverId: String, accountName: String, openBank: String, bankAccount: String, openBankArea: String) {
        // The order of the puts does not matter because HashMap keeps no insertion order.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["accountName"] = accountName
        params["bankAccount"] = bankAccount
        params["openBank"] = openBank//银行名称
        params["openBankArea"] = openBankArea//开户地区
        HttpApi.post(act, "/drv/driver/addBank", params, false)
    }

    fun queryBankList(act: Activity, driverId: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        HttpApi.post(act, "/drv/driver/queryBankList", params, false)
    }

    /**
     * 查询司机列表
     */
    @JvmStatic
    fun listDrivers(act: Activity, driverId: String, type: String, nextPage: String, index: Int) {
        // nextPage comes in as a String here, while listOrders takes an Int, and index is handed
        // to HttpApi.post along with the map.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["type"] = type
        params["nextPage"] = nextPage
        params["pageSize"] = AppConstants.PAGE_SIZE
        HttpApi.post(act, "/drv/driver/list", params, false, index)
    }

    /**
     * 提交意见反馈
     */
    fun addFeedback(act: Activity, driverId: String, content: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["content"] = content
        HttpApi.post(act, "/drv/feedback/add", params, false)
    }

    /**
     * 司机报价
     * @param priceType 报价类型
     * @param vehicleType 车型
     */
    @JvmStatic
    fun setOfferPrice(fragment: BaseFragment, driverId: String, priceType: String, vehicleType: String, priceAir: String, priceRailyway: String, priceInprovince: String, priceOutprovince: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        // TextUtils.isEmpty is true for null and for "", so a blank price is left out of the map
        // rather than sent empty. For example, with only priceAir = "100", the map holds driverId,
        // priceAir, priceType and vehicleType.
        if (!TextUtils.isEmpty(priceAir))
            params["priceAir"] = priceAir
        if (!TextUtils.isEmpty(priceRailyway))
            params["priceRailyway"] = priceRailyway
        if (!TextUtils.isEmpty(priceInprovince))
            params["priceInprovince"] = priceInprovince
        if (!TextUtils.isEmpty(priceOutprovince))
            params["priceOutprovince"] = priceOutprovince
        // priceType and vehicleType are always put in the map, even when they are empty.
        params["priceType"] = priceType
        params["vehicleType"] = vehicleType
        // The last argument is true here, as for getIndex and the uploads, while most other calls
        // pass false.
        ApiRequest.postRequest(fragment, "/drv/driver/setOfferPrice", params, true)
    }

    /**
     * 获取公共内容数据
     */
    fun getContent(act: Activity, dataId: String) {
        val params = HashMap<String, String>()
        params["dataId"] = dataId
        HttpApi.post(act, "/common/content/get", params, false)
    }

    /**
     * 获取公共内容数据
     */
    @JvmStatic
    fun getContent(fragment: BaseFragment, dataId: String) {
        // This sends the same dataId field to the same path as the Activity overload, but through
        // ApiRequest.
        val params = HashMap<String, String>()
        params["dataId"] = dataId
        ApiRequest.postRequest(fragment, "/common/content/get", params, false)
    }

    /**
     * 设置在线状态
     */
    @JvmStatic
    fun setOnlineStatus(fragment: BaseFragment, driverId: String, flag: String) {
        // The flag string is forwarded unchanged, and the Activity overload below sends the same
        // two fields to /drv/driver/online.
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["flag"] = flag
        ApiRequest.postRequest(fragment, "/drv/driver/online", params, false)
    }

    //司机上线下限
    fun setOnlineStatus(act: Activity, driverId: String, flag: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        params["flag"] = flag
        HttpApi.post(act, "/drv/driver/online", params, false)
    }

    /**
     * 司机登录
     */
    fun login(act: Activity, phone: String, validcode: String) {
        // Login sends only phone and validcode and no driverId, unlike most driver calls.
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["validcode"] = validcode
        HttpApi.post(act, "/drv/driver/login", params, false)
    }

    /**
     * 查询司机信息
     * @param driverId 司机ID
     */
    @JvmStatic
    fun fetchDriverInfo(fragment: BaseFragment, driverId: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        ApiRequest.postRequest(fragment, "/drv/driver/getInfo", params, false)
    }

    /**
     * 上传图片
     */
    fun uploadImage(act: Activity, path: String, userid: String) {
        // The File is built from path without a check that it exists, and it is uploaded with
        // userid and the flag set to true.
        HttpApi.upload(act, "/zimg/upload", File(path), userid, true)
    }

    fun uploadImage(act: Activity, path: String, userid: String, index: Int) {
        // This matches the upload above but also forwards index to HttpApi.upload.
        HttpApi.upload(act, "/zimg/upload", File(path), userid, true, index)
    }

    /**
     * 查询首页显示字段
     */
    @JvmStatic
    fun getIndex(fragment: BaseFragment, driverId: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        ApiRequest.postRequest(fragment, "/common/getIndex", params, true)
    }

    /**
     * 查询系统消息列表
     */
    fun getSysNotices(act: Activity, driverId: String, nextPage: String) {
        val params = HashMap<String, String>()
        // The driver's ID is sent under the key "userId" because this common endpoint uses that
        // name.
        params["userId"] = driverId
        params["nextPage"] = nextPage
        params["pageSize"] = AppConstants.PAGE_SIZE
        HttpApi.post(act, "/common/getSysNotices", params, false)
    }

    /**
     * 删除系统消息
     */
    fun deleteNotice(act: Activity, tid: String) {
        val params = HashMap<String, String>()
        // Only the notice's tid is sent, so the request names no driver.
        params["tid"] = tid
        HttpApi.post(act, "/common/deleteNotice", params, false)
    }

    /**
     * 推送定位信息
     */
    @JvmStatic
    fun pushLocation(fragment: BaseFragment, driverId: String, lon: String, lat: String, address: String) {
        val params = HashMap<String, String>()
        params["driverId"] = driverId
        // lon and lat are sent under the keys "longitude" and "latitude" as the caller's strings,
        // with no numeric check.
        params["longitude"] = lon
        params["latitude"] = lat
        params["address"] = address
        ApiRequest.postRequest(fragment, "/common/pushSelfLocation", params, false)
    }

    /**
     * 获取最新版本信息
     */
    @JvmStatic
    fun findLatestVersion(fragment: BaseFragment) {
        val params = HashMap<String, String>()
        // No parameters of its own; ApiRequest adds deviceType.
        ApiRequest.postRequest(fragment, "/common/findLatestVersionByDeviceType", params, false)
    }

    /**
     * 通过手机号码获取验证码
     */
    fun requestValidCode(act: Activity, phone: String) {
        val params = HashMap<String, String>()
        // Only the phone number is sent, the same key that login uses next to validcode.
        params["phone"] = phone
        HttpApi.post(act, "/common/getValidCode", params, false)
    }
}

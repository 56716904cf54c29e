/*
 * Shows one order fetched by serialNo and, for orders still awaiting acceptance, offers accept and
 * refuse behind a confirmation dialog. getData must fill serialNo and flag before findView and the
 * fetch use them. findView sets the state label and button row from flag, and onCreate then
 * requests the order. onSuccess fills the views, or after accept or refuse broadcasts a refresh
 * and closes. The embedded map follows the activity lifecycle through the three forwarding
 * overrides.
 */
package com.pelsalin.jywl.ui.order

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.pelsalin.jywl.R
import com.pelsalin.jywl.api.DriverApi
import com.pelsalin.jywl.obj.MessageEvent
import com.pelsalin.jywl.obj.TravelOrderVO
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.widget.HintDialog
import kotlinx.android.synthetic.main.act_orderdetails.*
import org.greenrobot.eventbus.EventBus

/**
 * 订单详情：按订单号取订单并显示；待接单的订单可接单或拒绝。
 */
class OrderDetailsActivity : BaseActivity(), View.OnClickListener {

    // 订单号（列表行的订单 ID），OrderStatusHandler 接单/拒绝时读取
    internal var serialNo = ""
    // 订单所在列表的状态：0 待接单，1 已接单，2 进行中，3 已完成
    private var flag = 0
    // 确认弹窗把 1 接单 / 2 拒绝 发到这里
    private val statusHandler = Handler(OrderStatusHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_orderdetails)
        findView()
        // Requested after findView, so the views exist when showOrder fills them.
        DriverApi.getOrder(this, currentUser.id!!, serialNo)
    }

    // "data" 是列表行传来的 {serialNo: String, flag: Integer}
    override fun getData() {
        val data = intent.getSerializableExtra("data") as HashMap<String, Any>
        serialNo = data["serialNo"] as String
        // Unboxes the Integer from the map; a missing key throws here.
        flag = data["flag"] as Int
    }

    fun findView() {
        tv_title.text = "订单详情"
        ll_back.setOnClickListener(this)
        tv_contractPhone.setOnClickListener(this)
        tv_accept.setOnClickListener(this)
        tv_refuse.setOnClickListener(this)
        // flag indexes this array, so it must be 0 to 3; 2, for example, shows 进行中.
        tv_state.text = arrayOf("待接单", "已接单", "进行中", "已完成")[flag]
        // Accept and refuse appear only for flag 0.
        ll_btns.visibility = if (flag == 0) View.VISIBLE else View.GONE
        mv_map.map.setOnMapClickListener(MapClickListener(this))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> finish()
            // 先确认再申请拨号权限
            R.id.tv_contractPhone -> {
                // Nothing happens until the fetched order has filled in a phone number.
                if (!TextUtils.isEmpty(tv_contractPhone.text)) {
                    showCallDialog(tv_contractPhone.text.toString())
                }
            }
            R.id.tv_accept -> HintDialog.showHintWithAction(this, 1, statusHandler, "提示", "确定要接受订单吗？", "取消", "确定")
            R.id.tv_refuse -> HintDialog.showHintWithAction(this, 2, statusHandler, "提示", "确定要拒绝订单吗？", "取消", "确定")
        }
    }

    override fun onSuccess(res: String?, incode: String?) {
        when (incode) {
            "/drv/order/get" -> showOrder(Gson().fromJson(res, TravelOrderVO::class.java))
            // 接单或拒绝后订单离开待接单列表：通知首页刷新该列表，关闭详情
            "/drv/order/receiveOrder" -> {
                showToast("接单成功")
                EventBus.getDefault().post(MessageEvent("receiveOrder"))
                finish()
            }
            "/drv/order/cancel" -> {
                showToast("已拒绝该订单")
                EventBus.getDefault().post(MessageEvent("receiveOrder"))
                finish()
            }
        }
    }

    private fun showOrder(order: TravelOrderVO) {
        tv_orderNo.text = order.orderNo
        tv_agencyName.text = order.agencyName
        tv_contractMan.text = order.contractMan
        tv_contractPhone.text = order.contractPhone
        tv_departure.text = order.departurePlace
        tv_destination.text = order.targetInfo
        // Spot names are joined with 、, so two spots A and B give "A、B"; a null list sets null
        // text.
        tv_scenicSpots.text = order.scenicSpots?.joinToString("、") { it.name }
        tv_beginDate.text = order.beginDate
        tv_endDate.text = order.endDate
        // For 2 adults and 1 child this reads 成人2人，儿童1人.
        tv_num.text = "成人" + order.travelAdultQty + "人，儿童" + order.travelChildrenQty + "人"
        tv_orderAmt.text = order.orderAmt + "元"
        tv_orderRmk.text = order.orderRmk
        // 地图以出发地为中心
        if (!TextUtils.isEmpty(order.departureLatitude) && !TextUtils.isEmpty(order.departureLongitude)) {
            // Both coordinates arrive as Strings and must parse as doubles; only the centre moves,
            // and the zoom stays.
            mv_map.map.setMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(order.departureLatitude.toDouble(), order.departureLongitude.toDouble())))
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view gets each lifecycle step forwarded: resume here, pause and destroy below.
        mv_map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mv_map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mv_map.onDestroy()
    }
}

/*
 * Handler callback for order actions on the details screen, both for the current user: message 1
 * asks DriverApi to accept the order's serialNo with status "1", and message 2 cancels it with
 * status "-1". Other codes do nothing.
 */
package com.pelsalin.jywl.ui.order

import android.os.Handler
import android.os.Message
import com.pelsalin.jywl.api.DriverApi

/**
 * 订单状态变更回调（接单/取消）
 */
internal class OrderStatusHandler(
    private val activity: OrderDetailsActivity
) : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> DriverApi.receiveOrder(
                    activity,
                    activity.currentUser.id!!,
                    activity.serialNo,
                    "1"
                )
                2 -> DriverApi.cancelOrder(
                    activity,
                    activity.currentUser.id!!,
                    activity.serialNo,
                    "-1"
                )
            }
            return false
        }
    }

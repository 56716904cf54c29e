/*
 * Handler callback that acts on AttestationActivity for each message it receives, chosen by
 * msg.what. It opens the camera or the album, or writes a chosen value into a field. For areas it
 * also stores the matching city id. It reaches the activity's views and fields directly.
 */
package com.pelsalin.jywl.ui.mine

import android.os.Handler
import android.os.Message
import com.pelsalin.jywl.utils.AttestationHelper
import kotlinx.android.synthetic.main.act_attestation.*

internal class AttestationMessageHandler(private val activity: AttestationActivity) : Handler.Callback {

    // what chooses the action: 1 and 2 open the camera or the album (the photo dialog's buttons), 3 to 6
    // write msg.obj into a field.
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                AttestationHelper.openCamera(activity)
            }

            2 -> {
                AttestationHelper.showAlbum(activity, false, 1, 1, 1)
            }

            3 -> {
                activity.tv_vehicleType.text = msg.obj.toString()
            }

            4 -> {
                // arg1 is an index into activity.areas, and the area's id becomes cityId while obj
                // is only the shown label.
                activity.cityId = activity.areas!![msg.arg1].id!!
                activity.tv_area.text = msg.obj.toString()
            }

            5 -> {
                activity.tv_isFirstAid.text = msg.obj.toString()
            }

            6 -> {
                activity.tv_experience.text = msg.obj.toString()
            }
        }
        // Returning false means a Handler built with this callback still runs its own
        // handleMessage afterwards.
        return false
    }
}

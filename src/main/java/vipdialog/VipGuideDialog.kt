/*
 * Builds the guide dialog from its layout and wires the open and close buttons to the shared popup
 * listeners, each given a number.
 */
package vipdialog

import android.app.Dialog
import android.view.View
import app.ui.handlers.PopupClickListener
import app.ui.handlers.RepeatDialogClickListener
import com.clean.aqqlws.R
import com.talrobex.framework.base.BaseFrameActivity

/**
 * Offers a non-VIP user the VIP page.
 */
class VipGuideDialog(@JvmField val activity: BaseFrameActivity) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_vip_guide)
        // The !! makes a layout without these ids fail at construction with NullPointerException.
        findViewById<View>(R.id.vip_dialog_open)!!.setOnClickListener(PopupClickListener(this, 3))
        findViewById<View>(R.id.vip_dialog_close)!!.setOnClickListener(RepeatDialogClickListener(this, 2))
    }
}

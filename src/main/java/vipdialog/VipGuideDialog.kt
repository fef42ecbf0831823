package vipdialog

import android.app.Dialog
import android.view.View
import com.clean.aqqlws.R
import com.talrobex.framework.base.BaseFrameActivity
import vip.VipIntentHelper

/**
 * Offers a non-VIP user the VIP page.
 */
class VipGuideDialog(@JvmField val activity: BaseFrameActivity) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_vip_guide)
        findViewById<View>(R.id.vip_dialog_open)!!.setOnClickListener {
            activity.startActivity(VipIntentHelper.createVipIntent(activity))
            dismiss()
        }
        findViewById<View>(R.id.vip_dialog_close)!!.setOnClickListener { dismiss() }
    }
}

/*
 * Builds the offer window like VipGuideDialog, with the same listener classes but different
 * numbers passed to them.
 */
package vipdialog

import android.app.Dialog
import android.view.View
import app.ui.handlers.PopupClickListener
import app.ui.handlers.RepeatDialogClickListener
import com.clean.aqqlws.R
import com.talrobex.framework.base.BaseFrameActivity

/**
 * The limited-time VIP offer window.
 */
class VipPopupDialog(@JvmField val activity: BaseFrameActivity) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_vip_popup)
        // The !! makes a layout lacking either id throw NullPointerException while the dialog is
        // built.
        findViewById<View>(R.id.vip_dialog_open)!!.setOnClickListener(PopupClickListener(this, 2))
        findViewById<View>(R.id.vip_dialog_close)!!.setOnClickListener(RepeatDialogClickListener(this, 1))
    }
}

/*
 * Shows the payment-failure layout; its OK button dismisses the dialog and does nothing else.
 */
package vipdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.clean.aqqlws.R

/**
 * Tells the user that the payment did not go through.
 */
class VipLoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_vip_pay_fail)
        findViewById<View>(R.id.vip_pay_fail_ok)!!.setOnClickListener { dismiss() }
    }
}

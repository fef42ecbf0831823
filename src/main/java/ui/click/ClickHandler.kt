/*
 * Shares one click listener among several screens: type picks the action, and target is cast to
 * the class that action needs. A target that does not match its type code fails with
 * ClassCastException only when the view is clicked, not when the listener is built.
 */
package ui.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.AppContextHolder
import com.clean.aqqlws.R
import com.galneto.cleaner.business.lockscreen.page.BaseLockActivity
import com.galneto.cleaner.business.vip.bean.VipPaidHistoryBean
import com.galneto.cleaner.business.vip.clean.boost.BoostAppActivity
import com.galneto.cleaner.business.vip.ui.activity.VipPayGuideActivity
import com.galneto.cleaner.business.vip.ui.activity.adapter.VipIntroMenu1Adapter
import com.galneto.cleaner.business.vip.ui.bar.VipIntroNaviBar
import com.galneto.cleaner.home.MainActivity
import confirmdialog.CancelableDialog
import stats.StatisticsManager
import toast.ToastUtils
import vip.VipIntentHelper

class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Opens the VIP page from the lock screen activity.
            0 -> {
                val activity = target as BaseLockActivity
                with(activity) {
                    startActivity(VipIntentHelper.createVipIntent(this))
                }
            }

            // The dialog's listener is told about the cancel before the dialog is dismissed.
            1 -> {
                val dialog = target as CancelableDialog
                with(dialog) {
                    listener.onCancel()
                    dismiss()
                }
            }

            // Only non-VIP users are affected: the subscribe click is logged, the VIP page opens
            // with source "speed", and this activity finishes; for VIP users the click does
            // nothing.
            2 -> {
                val activity = target as BoostAppActivity
                with(activity) {
                    if (!VipIntentHelper.isVip()) {
                        StatisticsManager.getInstance()
                            .onEvent("speed_page", "speed_page_click_dingyue")
                        VipIntentHelper.start(this, "speed")
                        finish()
                    }
                }
            }

            // Copies the order number through the application context's clipboard, so it does not
            // depend on a live activity.
            3 -> {
                val bean = target as VipPaidHistoryBean
                val orderNumber = bean.orderNumber
                val clipboardManager =
                    AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", orderNumber))
                ToastUtils.show(R.string.copy_success)
            }

            // Goes from the pay guide to the main screen without finishing the guide.
            4 -> {
                val activity = target as VipPayGuideActivity
                with(activity) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }

            // A null onItemClick makes the click a no-op.
            5 -> {
                val adapter = target as VipIntroMenu1Adapter
                with(adapter) {
                    onItemClick?.invoke()
                }
            }

            else -> {
                // Every type other than 0 through 5, including negatives, lands here and calls the
                // navigation bar's back callback if it is set.
                val bar = target as VipIntroNaviBar
                with(bar) {
                    onBackClickListener?.invoke()
                }
            }

        }

    }
}

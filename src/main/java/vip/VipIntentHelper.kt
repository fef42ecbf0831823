/*
 * Keeps the process-wide VIP flag and builds the intents for the VIP offer and boost pages.
 * Callers ask checkVip before a VIP function and stop when it returns true, because the offer has
 * then been opened.
 */
package vip

import android.content.Context
import android.content.Intent
import com.galneto.cleaner.business.vip.clean.boost.BoostAppActivity
import org.json.JSONObject
import remoteconfig.RemoteConfigHolder

/**
 * The VIP state every screen reads and the gate in front of the VIP functions. The user is VIP only
 * when the app server's profile says so (UserRepository sets isVip).
 */
object VipIntentHelper {
    /** The VIP offer is part of this build, so its gates are in force. */
    @JvmField
    val ENABLED = true

    /** The lock marks on VIP functions show whenever the offer is on. */
    @JvmField
    val lockDisabled = !ENABLED

    @JvmField
    @Volatile
    var isVip = false

    fun isVip(): Boolean = isVip

    /** A user outside the membership is to be shown the offer. */
    fun shouldShowGuide(): Boolean = ENABLED && !isVip

    /** The config that shapes the VIP offer: the remote config, or none yet. */
    fun vipConfig(): JSONObject = RemoteConfigHolder.config ?: JSONObject()

    @JvmStatic
    fun createVipIntent(context: Context): Intent =
        Intent().setClassName(context, "com.galneto.cleaner.business.vip.ui.activity.VipIntroduction1Activity")

    /** The boost guide page ("speed up"), for members and others alike. */
    @JvmStatic
    fun createIntent(context: Context): Intent =
        Intent(context, BoostAppActivity::class.java)

    /** Opens the VIP offer; from names the entry for its statistics. */
    @JvmStatic
    fun start(context: Context, from: String) {
        context.startActivity(createVipIntent(context).putExtra("extra_open_vip_from", from))
    }

    /**
     * The gate: for a non-VIP user it opens the VIP offer and returns true, so the caller stops;
     * a VIP user passes (false).
     */
    @JvmStatic
    fun checkVip(context: Context, from: String): Boolean {
        if (!shouldShowGuide()) return false
        start(context, from)
        return true
    }
}

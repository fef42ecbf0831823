/*
 * Offer screen run by two CountDownTimers. One counts the close button down from three seconds;
 * the other shows a fresh fifteen-minute Countdown each second and closes the page when it ends.
 * Both start in onCreateContent, are handed with the VIP intent to the join button's listener, and
 * are cancelled in onDestroy so neither ticks against a destroyed page.
 */
package com.galneto.cleaner.business.vip.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import app.vip.actions.VipNoActivationClickListener
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.Countdown
import com.talrobex.framework.base.BaseFrameActivity
import vip.VipIntentHelper

/**
 * Shown at start to a non-VIP user when the remote config asks for it: the offer's time left and
 * the way to the VIP page. The close button works after a few seconds.
 */
class VipNoActivationActivity : BaseFrameActivity() {
    private lateinit var closeTimer: CountDownTimer
    private lateinit var activationTimer: ActivationTimer

    /** Shows the offer's time left every second; the page closes when it has run out. */
    inner class ActivationTimer(private val countdown: Countdown) : CountDownTimer(countdown.millisLeft(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The text comes from the Countdown's own clock, not from millisUntilFinished, so it
            // always matches Countdown.text().
            findViewById<TextView>(R.id.no_activation_countdown)!!.text = countdown.text()
        }

        override fun onFinish() = finish()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setContentView(R.layout.activity_vip_no_activation)
        val close = findViewById<TextView>(R.id.no_activation_close)!!
        close.setOnClickListener { finish() }
        closeTimer = object : CountDownTimer(CLOSE_DELAY_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 2400 ms left shows 3 and the label runs 3, 2, 1 before the close
                // text appears.
                close.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                close.setText(R.string.vip_no_activation_close)
                close.isEnabled = true
            }
        }.start()
        activationTimer = ActivationTimer(Countdown.create())
        activationTimer.start()
        findViewById<TextView>(R.id.no_activation_join)!!.setOnClickListener(
            VipNoActivationClickListener(closeTimer, activationTimer, this, VipIntentHelper.createVipIntent(this))
        )
    }

    override fun onDestroy() {
        closeTimer.cancel()
        activationTimer.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CLOSE_DELAY_MILLIS = 3000L
    }
}

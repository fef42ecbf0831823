/*
 * Wraps a BoostAppActivity, made only through with(), and starts its next screens:
 * MemoryBoostActivity directly, or a ClickHandler run with no view.
 */
package com.galneto.cleaner.business.vip.clean.boost

import android.content.Intent
import com.galneto.cleaner.business.clean.MemoryBoostActivity
import ui.click.ClickHandler

/** The boost guide's ways on: the boost page with the running apps, and the VIP offer behind its gate. */
class Route private constructor(private val activity: BoostAppActivity) {

    /**
     * Returns the same Route so that calls can chain.
     */
    fun launch() = this

    fun jumpScore() = activity.startActivity(Intent(activity, MemoryBoostActivity::class.java))

    fun jumpVip() = ClickHandler(activity, 2).onClick(null)

    companion object {
        fun with(activity: BoostAppActivity) = Route(activity)
    }
}

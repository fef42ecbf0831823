package com.galneto.cleaner.business.vip.clean.boost

import android.content.Intent
import com.galneto.cleaner.business.clean.MemoryBoostActivity

/** The boost guide's way on: the boost page with the running apps. */
class Route private constructor(private val activity: BoostAppActivity) {

    fun launch() = this

    fun jumpScore() = activity.startActivity(Intent(activity, MemoryBoostActivity::class.java))

    companion object {
        fun with(activity: BoostAppActivity) = Route(activity)
    }
}

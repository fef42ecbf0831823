// Stand-in for the news SDK's logger (cn.jiguang.junion, a vendor AAR that no registry serves).
package cn.jiguang.junion.common.util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}

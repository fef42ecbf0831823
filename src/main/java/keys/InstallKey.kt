/*
 * Returns firstInstallTime, which stays the same across updates and changes only on reinstall.
 */
package keys

import app.AppContextHolder

/** This install's key: when the app was first installed, in milliseconds. */
fun getInstallKey(): Long {
    val context = AppContextHolder.context
    return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
}

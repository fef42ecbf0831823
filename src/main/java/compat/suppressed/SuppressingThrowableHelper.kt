/*
 * suppress attaches the exception with Throwable.addSuppressed on SDK 19 or newer. It does the
 * same when the version cannot be read by reflection, which yields null. On an older readable
 * version it defers to the base class.
 */
package compat.suppressed

import compat.ThrowableHelperBase

open class SuppressingThrowableHelper : ThrowableHelperBase() {
    final override fun suppress(cause: Throwable, exception: Throwable) {
        if (VersionHolder.sdkInt == null || VersionHolder.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    object VersionHolder {
        val sdkInt: Int? = try {
            val c = Class.forName("android.os.Build\$VERSION")
            val sdk = c.getField("SDK_INT").get(null)
            (sdk as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }
}

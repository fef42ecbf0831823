/*
 * createProvider returns ModernProvider on SDK 34 or newer, and LegacyProvider otherwise.
 * VersionHolder reads Build.VERSION.SDK_INT by reflection once. A missing class, a missing field
 * or a non-positive value gives null, and null also selects ModernProvider.
 */
package compat.provider

import compat.suppressed.SuppressingThrowableHelper
import modern.ModernProvider
import providers.CompatProvider
import providers.LegacyProvider

open class ProviderFactory : SuppressingThrowableHelper() {
    final override fun createProvider(): CompatProvider {
        return if (VersionHolder.sdkInt == null || VersionHolder.sdkInt >= 34) {
            ModernProvider()
        } else {
            LegacyProvider()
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

/*
 * Both methods are open so a subclass can override them. The base suppress ignores both of its
 * arguments.
 */
package compat

import providers.CompatProvider
import providers.LegacyProvider

/**
 * The fallback for platforms without addSuppressed: the exception is dropped, and the provider is
 * the legacy one.
 */
open class ThrowableHelperBase {
    open fun suppress(cause: Throwable, exception: Throwable) {}

    /**
     * Returns a new LegacyProvider on each call.
     */
    open fun createProvider(): CompatProvider = LegacyProvider()
}

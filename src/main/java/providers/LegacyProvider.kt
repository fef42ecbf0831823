/*
 * A concrete CompatProvider that adds nothing, like ModernProvider.
 */
package providers

class LegacyProvider : CompatProvider()

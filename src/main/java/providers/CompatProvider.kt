/*
 * An empty abstract base; ModernProvider and LegacyProvider extend it.
 */
package providers

abstract class CompatProvider

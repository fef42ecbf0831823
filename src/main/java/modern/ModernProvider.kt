/*
 * A concrete CompatProvider that adds nothing of its own.
 */
package modern

import providers.CompatProvider

class ModernProvider : CompatProvider()

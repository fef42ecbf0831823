// Stand-in for the ad SDK's cheating detector (com.talrobex.shieldad), which cannot be had here.
// Nothing watches the app's page switches in this build, so there is nothing to tell it.
package com.talrobex.shieldad.cheating.detect

object CheatingDetector {
    /** Marks the page switch that follows as the app's own, not the user leaving. */
    fun markInternalJump() {}
}

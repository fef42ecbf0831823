/*
 * Adds View shortcuts that switch visibility between visible and gone.
 */
package extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * The default true makes a bare call act like visible().
 */
fun View.visibleOrGone(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/*
 * Lets Kotlin callers pass a no-argument lambda as a view's click listener.
 */
package util

import android.view.View

fun View.setClickListener(action: () -> Unit) = setOnClickListener { action() }

/*
 * Holds a shared, mutable entry source and one process-wide coroutine scope on the IO dispatcher.
 */
package vipsource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Where the user came from when opening the VIP page, and a scope for work that outlives a page.
 */
object VipSourceManager {
    var source: String = ""

    /**
     * SupervisorJob keeps one failed job from cancelling the scope or its other jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

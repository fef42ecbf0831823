/*
 * A suspend function, so callers must invoke it from a coroutine.
 */
package n6

/**
 * Reloads the VIP data (prices and the user's VIP state) from the app server.
 */
interface VipService {
    suspend fun refresh()
}

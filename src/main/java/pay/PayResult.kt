/*
 * Sealed, so a when over it can be exhaustive without an else.
 */
package pay

/**
 * How a payment ended.
 */
sealed class PayResult {
    object Success : PayResult()

    object Cancel : PayResult()

    class Failure(val message: String?) : PayResult()

    class NetworkError(val message: String?) : PayResult()
}

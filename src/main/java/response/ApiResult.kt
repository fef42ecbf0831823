/*
 * Both cases pass message up to the base, so it can be read without checking which case arrived.
 */
package response

/**
 * The app server's answer to one call: the data, or the reason it failed. message is the server's
 * msg, null when it sent none.
 */
sealed class ApiResult(val message: String?) {
    class Success(val data: Any?, message: String?) : ApiResult(message)

    class Failure(message: String?) : ApiResult(message)
}

// Stand-in for the payment service (the app server's order plus the Alipay client), which cannot be
// had here: every payment answers unpaid.
package pay

import android.app.Activity
import android.content.Intent

class PayRequestService {

    suspend fun pay(activity: Activity, userId: String, coupon: String, priceId: Int, device: String): PayResult {
        val result = answer
        if (result != PayResult.Success) {
            // Tells the main screen that a payment did not go through.
            activity.sendBroadcast(Intent(if (result == PayResult.Cancel) ACTION_PAY_CANCEL else ACTION_PAY_FAIL))
        }
        return result
    }

    companion object {
        const val ACTION_PAY_FAIL = "com.galneto.cleaner.business.vip.pay0"
        const val ACTION_PAY_CANCEL = "com.galneto.cleaner.business.vip.pay1"

        /** The answer to every payment: unpaid. Only a test sets another. */
        @JvmStatic
        var answer: PayResult = PayResult.Failure("payment service unavailable")
    }
}

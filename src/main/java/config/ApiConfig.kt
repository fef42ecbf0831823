/*
 * apiServer is the single ApiServer that callers share. request flattens a JSONObject into
 * key-value pairs, posts them through postData and wraps the answer in ApiResult. Any exception
 * becomes a Failure that carries only its message.
 */
package config

import com.galneto.cleaner.business.vip.bean.VipPaidHistoryBean
import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import com.galneto.cleaner.util.ktx.postData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import response.ApiResult

/**
 * The app server's VIP calls.
 */
object ApiConfig {
    /** The row type of each call that answers a list. */
    private val rowTypes = mapOf(
        "payOrderList" to VipPaidHistoryBean::class.java,
        "vipPriceList" to VipPriceInfo::class.java
    )

    @JvmField
    val apiServer = ApiServer()

    class ApiServer {
        /**
         * Sends the action with params to the app server and waits for the answer; a list answer
         * (list true) comes back as rows of the action's type. Blocking: call it off the main thread.
         */
        fun request(action: String, list: Boolean, params: JSONObject): ApiResult = try {
            // The keys come in the JSONObject's own key order. opt returns the raw values, so
            // nested JSONObjects are passed on as they are.
            val data = postData(action, params.keys().asSequence().map { it to params.opt(it) }.toList().toTypedArray())
            ApiResult.Success(
                if (list) Gson().fromJson<List<Any>>(data, TypeToken.getParameterized(List::class.java, rowTypes[action]).type) else data,
                null
            )
        } catch (e: Exception) {
            // e.message can be null, so a Failure may carry no text.
            ApiResult.Failure(e.message)
        }
    }
}

// Stand-in for the news SDK's HTTP client (cn.jiguang.junion, a vendor AAR that no registry serves):
// a GET through okhttp, the reply's JSON read into the entity that the callback names.
package cn.jiguang.junion.common.net

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType

/** A reply of the news service: code 0 is success, any other code an error told by msg. */
open class BaseEntity {
    var code = 0
    var msg: String? = null
}

abstract class ResponseCallback<T : BaseEntity> {
    abstract fun onSuccess(entity: T)

    /** The service answered with an error code. */
    abstract fun onError(errCode: Int, errMsg: String?, displayMsg: String?)

    /** The call itself failed: no answer, an HTTP error or a reply that is not the entity. */
    abstract fun onFailure(errCode: Int, url: String?, path: String?, errMsg: String?, displayMsg: String?)
}

object NetClient {
    private val client = OkHttpClient()
    private val gson = Gson()

    /** Requests url with params as its query; the callback hears the outcome on the main thread. */
    fun <T : BaseEntity> request(url: String, params: Map<String, String?>?, callback: ResponseCallback<T>) {
        val builder = url.toHttpUrl().newBuilder()
        params?.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        val httpUrl = builder.build()
        // The entity type is the one the callback's class was declared with.
        val type = (callback.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val main = Handler(Looper.getMainLooper())
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFailure(-1, url, httpUrl.encodedPath, e.toString(), e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body!!.string() }
                if (!response.isSuccessful) {
                    main.post { callback.onFailure(response.code, url, httpUrl.encodedPath, body, response.message) }
                    return
                }
                val entity: T = try {
                    gson.fromJson(body, type)
                } catch (e: JsonParseException) {
                    main.post { callback.onFailure(-2, url, httpUrl.encodedPath, e.toString(), e.message) }
                    return
                }
                main.post {
                    if (entity.code == 0) callback.onSuccess(entity) else callback.onError(entity.code, entity.msg, entity.msg)
                }
            }
        })
    }
}

/*
 * Converts dp values to pixels using the app context, and sends one server action: the given
 * key/value pairs become a JSON body, the reply is read from the field named after the action, and
 * the parsed result is returned. If the request gets no reply, or the reply is missing that field
 * or reports an error, it throws ServerException. Errors reported by the server carry the server's
 * message when there is one.
 */
@file:JvmName("OtherKt")

package com.galneto.cleaner.util.ktx

import android.util.Log
import app.AppContextHolder
import com.clean.aqqlws.R
import http.HttpClientHolder
import org.json.JSONObject
import server.ResponseParser
import server.ServerException
import server.ServerRequest
import utils.ByteSizeUtils

fun dpToPx(value: Int): Int = ByteSizeUtils.dpToPx(AppContextHolder.context, value.toFloat())

fun postData(
    action: String,
    postData: Array<Pair<String, Any?>> = arrayOf(),
    logTag: String = "TalkWithServer"
): String {
    // If any put throws (for example on a non-finite double), the request is sent with an empty
    // object instead of the pairs added so far.
    val reqData: JSONObject = try {
        val reqData: JSONObject = JSONObject()
        for (p in postData) {
            reqData.put(p.first, p.second)
        }
        reqData
    } catch (e: Exception) {
        e.printStackTrace()
        JSONObject()
    }
    val data = ServerRequest(action, reqData)
    // A null reply or a reply without a key equal to the action name skips the if block and ends
    // in the generic ServerException below.
    val result =
        HttpClientHolder.post(action, ByteSizeUtils.baseUrl, data)?.optJSONObject(action)
    if (result != null) {
        Log.d(logTag, "$action: $result")
        // A missing errno reads as -1, so only an explicit 0 counts as success; otherwise the
        // server's msg is used, falling back to the localized net_error text.
        if (result.optInt("errno", -1) == 0) {
            return ResponseParser(result) ?: throw ServerException()
        } else {
            val default = AppContextHolder.context.getString(R.string.net_error)
            throw ServerException(result.optString("msg", default))
        }
    }
    Log.d(logTag, "$action: Error")
    throw ServerException()
}

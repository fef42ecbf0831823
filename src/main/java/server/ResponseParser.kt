package server

import org.json.JSONObject

/**
 * The payload of an action's answer, {"errno":0,"data":...}: its data as text, null when absent.
 */
fun ResponseParser(result: JSONObject): String? = if (result.has("data")) result.get("data").toString() else null

// Stand-in for the news SDK's content service, which cannot be reached here: an HTTP server on
// loopback that serves the channel list and each channel's feed pages from news.json beside it.
package newsserver

import cn.jiguang.junion.data.net.Path
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.InetSocketAddress

class NewsServer private constructor(private val server: HttpServer) {
    private val data = javaClass.getResourceAsStream("news.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }

    /** The next feed page of each channel, by channel id. */
    private val nextPages = HashMap<String, Int>()

    /** The base URL the news SDK's setting is to hold. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext(Path.VIDEO_CHANNEL_LIST.getPath()) { reply(it, 0, "ok", data["channels"]) }
        server.createContext(Path.VIDEO_FEED.getPath(), ::feed)
        server.start()
    }

    /**
     * A channel's feed: load type 1 asks for the page after the last one served, any other load
     * type for the first page. Past the last page the list is empty.
     */
    private fun feed(exchange: HttpExchange) {
        val url = "http://127.0.0.1${exchange.requestURI}".toHttpUrl()
        val channelId = url.queryParameter("channel_id")
        val pages = data.getAsJsonObject("feeds")[channelId]?.asJsonArray
        if (pages == null) {
            reply(exchange, 404, "no channel $channelId", null)
            return
        }
        val page = synchronized(nextPages) {
            val index = if (url.queryParameter("load_type") == "1") nextPages[channelId] ?: 0 else 0
            nextPages[channelId!!] = index + 1
            index
        }
        reply(exchange, 0, "ok", if (page < pages.size()) pages[page] else JsonArray())
    }

    private fun reply(exchange: HttpExchange, code: Int, msg: String, body: JsonElement?) {
        val json = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", msg)
            add("data", body)
        }
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun stop() = server.stop(0)

    companion object {
        /** Starts serving on 127.0.0.1 at port, or at a free port for 0. */
        @JvmStatic
        fun start(port: Int) = NewsServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
    }
}

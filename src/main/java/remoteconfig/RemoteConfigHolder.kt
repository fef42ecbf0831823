/*
 * load posts the appConfig action, parses the answer and hands the new config to FloatAdConfig.
 * config is assigned before that update, so an update that throws still leaves the new config in
 * place and is only logged.
 */
package remoteconfig

import com.galneto.cleaner.util.ktx.postData
import config.FloatAdConfig
import log.AdLog
import org.json.JSONObject

/**
 * The remote config the app server sends at start; null until it has arrived, and every reader
 * keeps its own default for that case.
 */
object RemoteConfigHolder {
    @JvmField
    var config: JSONObject? = null

    /**
     * A local VIP would be a member without a paid order. This build grants none: membership
     * comes only from the user's paid state on the app server.
     */
    fun isLocalVip(): Boolean = false

    /**
     * Asks the app server for the config, at start. Blocking; on failure the config stays as it was.
     */
    @JvmStatic
    fun load() {
        try {
            // Parsing runs before the assignment, so a failed call or malformed JSON leaves config
            // as it was, null included.
            config = JSONObject(postData("appConfig"))
            FloatAdConfig.INSTANCE.update(config)
        } catch (e: Exception) {
            AdLog.info("RemoteConfig", "load failed: $e")
        }
    }
}

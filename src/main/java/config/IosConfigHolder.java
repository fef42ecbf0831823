/*
 * Reads the shared remote config on every call with no caching, so the answer follows the latest
 * loaded config.
 */
package config;

import org.json.JSONObject;

import remoteconfig.RemoteConfigHolder;

/**
 * iOS mode: a plainer main screen (Home hides its virus, cooling, VIP and charging entries), switched
 * on by the remote config's "ios_switch" being 1. Off without a config.
 */
public final class IosConfigHolder {
    public static boolean isEnabled() {
        JSONObject config = RemoteConfigHolder.INSTANCE.config;
        // Only the value 1 turns the mode on. A missing key reads as 0.
        return config != null && config.optInt("ios_switch", 0) == 1;
    }
}

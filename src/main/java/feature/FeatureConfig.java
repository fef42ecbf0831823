/*
 * Reads feature switches from the remote config.
 */
package feature;

import org.json.JSONObject;

import remoteconfig.RemoteConfigHolder;

/**
 * Features the remote config can switch off: "tool_box_hidden" hides the tool box tab.
 */
public final class FeatureConfig {
    public static boolean isToolBoxHidden() {
        JSONObject config = RemoteConfigHolder.config;
        // Before the config is loaded, or when the key is missing, the tab stays shown.
        return config != null && config.optBoolean("tool_box_hidden", false);
    }
}

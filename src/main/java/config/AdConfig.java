/*
 * The static block fills the map once when the class loads and then sets initialized. Any code
 * that goes through this class therefore sees initialized as true.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The networks a mediation (GroMore) names, by the source types the app uses for them.
 */
public final class AdConfig {
    /**
     * Public and mutable: entries added from outside change what getSourceType accepts.
     */
    public static final Map<String, Integer> platformTypes = new HashMap<>();
    public static boolean initialized;

    static {
        platformTypes.put("pangle", 1);
        platformTypes.put("gdt", 2);
        platformTypes.put("baidu", 3);
        platformTypes.put("ks", 4);
        initialized = true;
    }

    /** The source type of a network that served through the mediation, 100 when unknown. */
    public static int getSourceType(int subSourceType) {
        // Checks the map's values, not its keys. For example, 2 returns 2 and 7 returns 100.
        return platformTypes.containsValue(subSourceType) ? subSourceType : 100;
    }
}

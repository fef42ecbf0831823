/*
 * A static field shared by the whole process; it is null until assigned.
 */
package adcache;

import java.util.HashMap;

import adunit.AdUnitConfig;

/**
 * The position-to-format map, built once by AdConfigProvider.
 */
public final class AdConfigCache {
    public static HashMap<String, AdUnitConfig> configs;
}

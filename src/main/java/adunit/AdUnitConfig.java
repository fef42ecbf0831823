/*
 * AdManager walks targets in list order and fetches each format's sources from the host; the list
 * is kept as passed.
 */
package adunit;

import java.util.List;

/**
 * What one ad position loads: its formats, tried in order.
 */
public final class AdUnitConfig {
    public final List<AdUnitTarget> targets;

    public AdUnitConfig(List<AdUnitTarget> targets) {
        this.targets = targets;
    }

    public static final class AdUnitTarget {
        public final String format;

        public AdUnitTarget(String format) {
            this.format = format;
        }
    }
}

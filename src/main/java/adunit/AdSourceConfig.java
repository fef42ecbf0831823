/*
 * AdManager copies sourceType into each request's slotType, which picks the loader, and unitId
 * into adId.
 */
package adunit;

/**
 * One source of a format's waterfall: a network and its unit id.
 */
public final class AdSourceConfig {
    public final int sourceType;
    public final String unitId;

    public AdSourceConfig(int sourceType, String unitId) {
        this.sourceType = sourceType;
        this.unitId = unitId;
    }
}

/*
 * INSTANCE holds the current promotion in item, and update replaces it whole on each config. The
 * new Item is filled completely before it is assigned to item.
 */
package config;

import org.json.JSONObject;

import remoteconfig.RemoteConfigHolder;

/**
 * The main screen's floating promotion, from remote config ("float_ad": image_url, link_url,
 * title); null while the config has none.
 */
public final class FloatAdConfig {
    public static final FloatAdConfig INSTANCE = new FloatAdConfig();

    public static final class Item {
        public String imageUrl;
        public String linkUrl;
        public String title;
    }

    public Item item;

    /** Takes the promotion from a newly loaded config. */
    public void update(JSONObject config) {
        // Both a null config and a config without float_ad clear item.
        JSONObject floatAd = config == null ? null : config.optJSONObject("float_ad");
        if (floatAd == null) {
            item = null;
            return;
        }
        Item newItem = new Item();
        // optString returns "" for a missing key, so a float_ad object without some field still
        // yields an Item, with an empty string for that field.
        newItem.imageUrl = floatAd.optString("image_url");
        newItem.linkUrl = floatAd.optString("link_url");
        newItem.title = floatAd.optString("title");
        item = newItem;
    }
}

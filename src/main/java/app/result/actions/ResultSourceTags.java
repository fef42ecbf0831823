/*
 * Maps a clean type code to the category string used for statistics events, choosing the ad
 * variant when ad is true.
 */
package app.result.actions;

@Deprecated
public final class ResultSourceTags {
    public static String getSourceTag(int sourceType, boolean ad) {
        // Any code not listed, such as 8 or 13, returns this empty string.
        String tag = "";
        switch (sourceType) {
            case 1:
                tag = ad ? "clean_ad" : "clean";
                break;
            case 2:
                tag = ad ? "QQ_ad" : "QQ";
                break;
            case 3:
                tag = ad ? "wechat_ad" : "wechat";
                break;
            case 4:
                tag = ad ? "pushclean_ad" : "push clean";
                break;
            case 5:
                tag = ad ? "speed_ad" : "speed";
                break;
            // For example, getSourceTag(6, true) returns "cooling_ad" and getSourceTag(6, false)
            // returns "cooling".
            case 6:
                tag = ad ? "cooling_ad" : "cooling";
                break;
            case 7:
                tag = ad ? "deepclean_ad" : "deepclean";
                break;
            case 11:
                tag = ad ? "fastclean_ad" : "fast_clean";
                break;
            case 12:
                // Types 12, 17 and 18 return an ad tag whatever the ad argument is.
                tag = "lockscreen_ad";
                break;
            case 14:
                tag = ad ? "files_ad" : "files";
                break;
            case 15:
                tag = ad ? "apkclean_ad" : "apk_clean";
                break;
            case 16:
                tag = ad ? "power_ad" : "power";
                break;
            case 17:
            case 18:
                tag = "virus_ad";
                break;
        }
        return tag;
    }
}

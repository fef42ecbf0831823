/*
 * Adds the promotion's fields to ResultItem's title; shownReported starts false and downloadInfo
 * null until set.
 */
package resultdata;

/** A promoted app or page on the result page, from the remote config. */
public class PromotionItem extends ResultItem {
    /** "download", "open_browser" or "deeplink". */
    public String action;
    public String tag;
    public boolean shownReported;
    public DownloadInfo downloadInfo;

    public static class DownloadInfo {
        public String name;
    }
}

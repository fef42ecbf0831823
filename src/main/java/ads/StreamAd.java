/*
 * Fixes adType to stream and inherits FeedAd's container handling.
 */
package ads;

/**
 * A stream (draw) ad: a feed ad shown in a scrolling stream.
 */
public abstract class StreamAd extends FeedAd {
    public StreamAd(int sourceType, String position, String tag) {
        super(sourceType, "stream", position, tag);
    }
}

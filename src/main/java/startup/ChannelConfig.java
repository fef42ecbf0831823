/*
 * forChannel returns its argument unchanged unless it is null or empty, which TextUtils.isEmpty
 * treats alike.
 */
package startup;

import android.text.TextUtils;

/**
 * The channel option the start-up init runs with: the build's channel, or the app's own (ch000)
 * when the build names none.
 */
public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    public String forChannel(String channel) {
        return TextUtils.isEmpty(channel) ? "ch000" : channel;
    }
}

/*
 * Stand-in for the WeChat/QQ cleaner SDK's state checks. The Java cleaner serves this process
 * alone and has no restricted mode, so it is never busy or restricted.
 */
package cleanwx.sdk;

public final class SdkState {
    public static boolean isBusy() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }
}

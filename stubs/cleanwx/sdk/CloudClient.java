/*
 * Stand-in for the WeChat/QQ cleaner SDK's cloud rule server, which cannot be had: every query
 * fails, so the built-in rules stay in use.
 */
package cleanwx.sdk;

import android.content.Context;

import java.util.List;

public final class CloudClient {
    public CloudClient(Context context) {
    }

    public boolean translate(List names) {
        CleanLog.print(2, "no cloud server: " + names.size() + " names not translated");
        return false;
    }

    public boolean query(List names) {
        CleanLog.print(2, "no cloud server: " + names.size() + " names not queried");
        return false;
    }
}

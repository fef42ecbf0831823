/*
 * Stand-in for the WeChat/QQ cleaner SDK's storage roots.
 */
package cleanwx.sdk;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;

public final class ar {
    public static ArrayList<String> a(Context context) {
        ArrayList<String> roots = new ArrayList<String>();
        roots.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        return roots;
    }
}

/*
 * Returning 1 from getVersion makes every inherited WxCleanScanner path and rule-file name take
 * its qq branch.
 */
package app.scan;

import android.content.Context;

/**
 * The engine over QQ's folders (version 1).
 */
public final class QQCleanScanner extends WxCleanScanner {

    public QQCleanScanner(Context context) {
        super(context);
    }

    @Override
    public int getVersion() {
        return 1;
    }
}

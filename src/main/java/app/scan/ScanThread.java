/*
 * HandlerThread subclass whose run only delegates to HandlerThread's own looper loop.
 */
package app.scan;

import android.os.HandlerThread;

public final class ScanThread extends HandlerThread {

    public ScanThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        super.run();
    }
}

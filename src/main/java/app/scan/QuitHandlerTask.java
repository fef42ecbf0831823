package app.scan;

import android.os.Handler;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

/**
 * Frees the native instance, then quits the looper. Posted to the work thread, it runs after tasks
 * queued earlier.
 */
public final class QuitHandlerTask implements Runnable {
    public final Handler handler;
    public final MMCleanNativeImpl nativeImpl;

    public QuitHandlerTask(Handler h, MMCleanNativeImpl n) {
        this.handler = h;
        this.nativeImpl = n;
    }

    @Override
    public final void run() {
        nativeImpl.c();
        if (handler != null && handler.getLooper() != null) {
            handler.getLooper().quit();
        }
    }
}

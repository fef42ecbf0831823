/*
 * Runnable that release queues on the worker handler. It runs after earlier queued tasks, calls
 * c() on the given engine, and then quits the handler's looper, which ends that thread's message
 * loop.
 */
package app.scan;

import android.os.Handler;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

public final class QuitHandlerTask implements Runnable {
    public final Handler handler;
    public final MMCleanNativeImpl nativeImpl;

    public QuitHandlerTask(Handler handler, MMCleanNativeImpl nativeImpl) {
        this.handler = handler;
        this.nativeImpl = nativeImpl;
    }

    @Override
    public final void run() {
        nativeImpl.c();
        if (handler != null && handler.getLooper() != null) {
            handler.getLooper().quit();
        }
    }
}

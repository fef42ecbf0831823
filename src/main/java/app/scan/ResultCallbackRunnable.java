/*
 * Reports a deletion size through onDeleted with a null category, so the callback gets a size that
 * is not tied to one category. A null callback is skipped.
 */
package app.scan;

import listener.DeleteCallback;

public final class ResultCallbackRunnable implements Runnable {

    // 回调
    public final DeleteCallback callback;
    // 大小
    public final long size;

    public ResultCallbackRunnable(DeleteCallback callback, long size) {
        this.callback = callback;
        this.size = size;
    }

    @Override
    public final void run() {
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onDeleted(null, size);
        }
    }
}

package app.scan;

import listener.DeleteCallback;

public final class ResultCallbackRunnable implements Runnable {

    // 回调
    public final DeleteCallback callback;
    // 值
    public final long value;

    public ResultCallbackRunnable(DeleteCallback c, long l) {
        callback = c;
        value = l;
    }

    @Override
    public final void run() {
        DeleteCallback callback = this.callback;
        if (callback != null) {
            // The category passed is always null, so a listener must handle a null CategoryInfo
            // here.
            callback.onDeleted(null, value);
        }
    }
}

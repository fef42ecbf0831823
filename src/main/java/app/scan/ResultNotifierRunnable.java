package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import listener.DeleteCallback;

public final class ResultNotifierRunnable implements Runnable {

    // 回调
    public final DeleteCallback callback;
    // 条目
    public final CategoryInfo info;
    // 值
    public final long value;

    public ResultNotifierRunnable(DeleteCallback c, CategoryInfo categoryInfo, long l) {
        callback = c;
        info = categoryInfo;
        value = l;
    }

    @Override
    public final void run() {
        // As in CategoryResultRunnable, a null callback is skipped; otherwise onDeleted receives
        // info and value as given.
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onDeleted(info, value);
        }
    }
}

package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import listener.DeleteCallback;

public final class ResultNotifierRunnable implements Runnable {

    // 回调
    public final DeleteCallback callback;
    // 条目
    public final CategoryInfo info;
    // 大小
    public final long size;

    public ResultNotifierRunnable(DeleteCallback callback, CategoryInfo categoryInfo, long size) {
        this.callback = callback;
        info = categoryInfo;
        this.size = size;
    }

    @Override
    public final void run() {
        // As in CategoryResultRunnable, a null callback is skipped; otherwise onDeleted receives
        // info and size as given.
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onDeleted(info, size);
        }
    }
}

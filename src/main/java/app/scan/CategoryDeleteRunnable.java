/*
 * Runnable that calls onStart on the held delete callback when run, and does nothing if the
 * callback is null. The category stored alongside it is not passed on.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import listener.DeleteCallback;

public final class CategoryDeleteRunnable implements Runnable {

    // 回调
    public final DeleteCallback callback;
    // 当前的条目
    public final CategoryInfo info;

    public CategoryDeleteRunnable(DeleteCallback callback, CategoryInfo categoryInfo) {
        this.callback = callback;
        info = categoryInfo;
    }

    @Override
    public final void run() {
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onStart();
        }
    }
}

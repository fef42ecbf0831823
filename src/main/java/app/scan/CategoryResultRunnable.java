/*
 * Value holder for one finished category deletion. The callback, category and size are fixed at
 * construction and read only by run, which hands them to onDeleted.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import listener.DeleteCallback;

public final class CategoryResultRunnable implements Runnable {

    public final DeleteCallback callback;
    public final CategoryInfo info;
    public final long size;

    public CategoryResultRunnable(DeleteCallback callback, CategoryInfo categoryInfo, long size) {
        this.callback = callback;
        info = categoryInfo;
        this.size = size;
    }

    @Override
    public final void run() {
        // A null callback is skipped; otherwise onDeleted receives info and size unchanged.
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onDeleted(info, size);
        }
    }
}

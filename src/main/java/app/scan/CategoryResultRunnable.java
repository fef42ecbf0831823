package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import listener.DeleteCallback;

public final class CategoryResultRunnable implements Runnable {

    public final DeleteCallback callback;
    public final CategoryInfo info;
    public final long value;

    public CategoryResultRunnable(DeleteCallback c, CategoryInfo categoryInfo, long l) {
        callback = c;
        info = categoryInfo;
        value = l;
    }

    @Override
    public final void run() {
        // A null callback is skipped; otherwise onDeleted receives info and value unchanged.
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onDeleted(info, value);
        }
    }
}

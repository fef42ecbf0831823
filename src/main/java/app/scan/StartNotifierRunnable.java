/*
 * Calls onStart on the held category callback when run, and does nothing if the callback is null.
 * The category passed in is stored but not given to the callback.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import listener.CategoryCallback;

public final class StartNotifierRunnable implements Runnable {

    public final CategoryCallback listener;
    public final CategoryInfo info;

    public StartNotifierRunnable(CategoryCallback listener, CategoryInfo categoryInfo) {
        this.listener = listener;
        this.info = categoryInfo;
    }

    @Override
    public final void run() {
        CategoryCallback callback = this.listener;
        if (callback != null) {
            callback.onStart();
        }
    }
}

package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

import listener.CategoryCallback;

public final class ListNotifierRunnable implements Runnable {

    // 回调
    public final CategoryCallback listener;
    // 条目
    public final CategoryInfo info;
    // 列表
    public final List list;

    public ListNotifierRunnable(CategoryCallback listener, CategoryInfo categoryInfo, List list) {
        this.listener = listener;
        info = categoryInfo;
        this.list = list;
    }

    @Override
    public final void run() {
        final CategoryCallback callback = this.listener;
        if (callback != null) {
            // The list is passed as is. The onLoaded implementations shown hand it to
            // beginDelete, which clears and refills it in place.
            callback.onLoaded(info, list);
        }
    }

}

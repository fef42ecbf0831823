/*
 * Runnable that passes a category and its item list to the listener's onLoaded when run; with a
 * null listener, run does nothing.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.ArrayList;

import listener.CategoryCallback;

public final class CategoryNotifier implements Runnable {
    public final CategoryCallback listener;
    public final CategoryInfo category;
    public final ArrayList items;

    public CategoryNotifier(CategoryCallback listener, CategoryInfo category, ArrayList list) {
        this.listener = listener;
        this.category = category;
        this.items = list;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onLoaded(category, items);
        }
    }
}

package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * Calls onCategoryScanStart on the outer scanner's listener. categoryId is the key used to look up the
 * cloud scanner's categoryMap.
 */
public final class CategoryInfoRunnable implements Runnable {
    public final MMCleanScanner.SessionTask owner;
    public final int categoryId;

    public CategoryInfoRunnable(MMCleanScanner.SessionTask task, int categoryId) {
        owner = task;
        this.categoryId = categoryId;
    }

    @Override
    public final void run() {
        MMCleanScanner mmCleanScanner = owner.outer;
        CategoryInfo categoryInfo = ((AbstractCloudScanner) mmCleanScanner.owner).categoryMap.get(categoryId);
        mmCleanScanner.listener.onCategoryScanStart();
    }
}

package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * Calls onCategoryScanStart on the outer scanner's listener. index is the key used to look up the
 * cloud scanner's categoryMap.
 */
public final class CategoryInfoRunnable implements Runnable {
    public final MMCleanScanner.SessionTask owner;
    public final int index;

    public CategoryInfoRunnable(MMCleanScanner.SessionTask task, int i) {
        owner = task;
        index = i;
    }

    @Override
    public final void run() {
        MMCleanScanner mmCleanScanner = owner.outer;
        CategoryInfo categoryInfo = ((AbstractCloudScanner) mmCleanScanner.owner).categoryMap.get(index);
        mmCleanScanner.listener.onCategoryScanStart();
    }
}

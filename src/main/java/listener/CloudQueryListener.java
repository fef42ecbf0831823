/*
 * Declares the callbacks a junk scan reports to, in order, plus a filter it consults for each
 * category.
 */
package listener;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A client of a junk scan: start, the category tree, progress every 500 ms, then the totals.
 */
public interface CloudQueryListener {
    void onStart();

    /**
     * Raw list type: its elements are not checked at compile time.
     */
    void onCategoryList(CopyOnWriteArrayList categoryList);

    void onProgress(int progress, long totalSize, long selectedSize);

    void onFinish(long totalSize, long selectedSize);

    /**
     * true drops the category from the results.
     */
    boolean interceptCategory(CategoryInfo info);
}

/*
 * A client implements all five calls. updateCategory names a category by a numeric id and gives
 * two sizes and whether it is a leaf, and onSnapShotScanResult reports a snapshot scan's success
 * on its own.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * What the native cleaner reports during a junk scan, in this order: each category (parents
 * first), the list being complete, size updates as it walks, then the end.
 */
public interface ScanHost {
    void onCategoryFound(CategoryInfo categoryInfo);

    void onCategoryListReady();

    void updateCategory(int id, long fileSize, long selectedSize, boolean isLeaf);

    void onScanFinish();

    void onSnapShotScanResult(boolean success);
}

/*
 * filterCategory takes a category and returns one. The other methods report a scan's course, from
 * a category's start through per-step counts to onFinish with the elapsed time and a raw list.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * What the native cleaner reports during a cluster (duplicate files) scan.
 */
public interface ClusterCallback {
    CategoryInfo filterCategory(CategoryInfo category);

    void onCategoryUpdate(int categoryId, long fileSize, long selectedSize, boolean isLeaf);

    void onCategoryStart(int categoryId);

    void onGroupFound(CategoryInfo group);

    void onStep(int done, int total, String path);

    void onFinish(long elapsed, List categories);
}

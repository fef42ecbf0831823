/*
 * Writes progress into categories held in the owner's categoryMap. Each update finds the category
 * by its group and index and stores the total and selected sizes on it.
 */
package app.scan;

import cleanwx.sdk.CategoryKeys;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

public final class CategoryUpdater implements ProgressListener {
    public final AbstractCloudScanner owner;

    public CategoryUpdater(AbstractCloudScanner scanner) {
        owner = scanner;
    }

    @Override
    public final void onCategoryUpdate(int group, int index, long total, long selected) {
        CategoryInfo categoryInfo = owner.categoryMap.get(CategoryKeys.keyOf(group, index));
        // If no category matches the key, the update is dropped without any error.
        if (categoryInfo != null) {
            categoryInfo.e = total;
            categoryInfo.f = selected;
        }
    }
}

/*
 * Category events carry a group and index pair, while batch events report only a start and then a
 * total size.
 */
package app.scan;

/**
 * What the native cleaner reports while deleting: per category, or for a batch of categories.
 */
public interface DeleteListener {
    void deleteCategory(int group, int index);

    void onCategoryDeleted(int group, int index, long size);

    void onBatchStart();

    void onBatchDeleted(long size);
}

package app.scan;

/**
 * Receives a category's total and selected sizes, keyed by group and index.
 */
public interface ProgressListener {

    /**
     * 进度更新
     */
    void onCategoryUpdate(int group, int index, long total, long selected);
}

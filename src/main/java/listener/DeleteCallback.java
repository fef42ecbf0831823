/*
 * Declares the start and result callbacks of a deletion.
 */
package listener;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

/**
 * Told when a deletion starts and how many bytes it removed; info is null for a batch.
 */
public interface DeleteCallback {
    void onStart();

    void onDeleted(CategoryInfo info, long size);
}

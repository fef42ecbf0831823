/*
 * Both calls name the category by a type and subtype pair, and onItemsLoaded also carries the
 * TrashInfo items.
 */
package app.scan;

import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.util.List;

/**
 * What the native cleaner reports when it lists a category's items.
 */
public interface ScanCallbacks {
    void onItemsStart(int type, int subtype);

    void onItemsLoaded(int type, int subtype, List<TrashInfo> items);
}

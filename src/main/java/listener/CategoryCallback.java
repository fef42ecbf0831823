/*
 * Declares the callbacks for loading one category: a start signal, then its info and items.
 */
package listener;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.util.List;

/**
 * Receives the items of one category.
 */
public interface CategoryCallback {
    void onStart();

    void onLoaded(CategoryInfo info, List<TrashInfo> list);
}

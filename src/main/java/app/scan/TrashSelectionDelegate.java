/*
 * Keeps selection consistent across a CategoryInfo, its TrashInfo items and the native cleaner.
 * selectTrash flips one item, moves the category's f by the item's d and recomputes g. It may mark
 * the item through TrashUtils and, when q and b_3 allow, passes the choice to the native side.
 * selectCategoryItems sets a whole category on the Java side only. Both methods change the
 * caller's objects in place and keep no state apart from the registration the constructor makes.
 */
package app.scan;

import cleanwx.sdk.CategoryKeys;
import cleanwx.sdk.TrashUtils;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;

import base.DelegateBase;

public final class TrashSelectionDelegate extends DelegateBase implements SelectionListener {

    /**
     * The constructor stores this controller in the native impl's j field, so a later controller
     * replaces it.
     */
    public TrashSelectionDelegate(AbstractCloudScanner scanner, MMCleanNativeImpl impl) {
        super(scanner, impl);
        ((MMCleanNativeImpl) nativeImpl).j = this;
    }

    /**
     * @param categoryInfo 父类条目
     * @param trashInfo    垃圾条目
     * @param selected     是否选中
     */
    public final void selectTrash(CategoryInfo categoryInfo, TrashInfo trashInfo, boolean selected) {
        // Selecting to the same state is a no-op, which keeps f from being adjusted twice.
        if (trashInfo.c == selected) {
            return;
        }
        trashInfo.c = selected;
        if (selected) {
            // Example: e=500 and two unselected items with d=200 and d=300, so f=0. Selecting the
            // first gives f=200 and g false, and selecting the second then gives f=500 and g true.
            categoryInfo.f = categoryInfo.f + trashInfo.d;
        } else {
            categoryInfo.f = categoryInfo.f - trashInfo.d;
        }
        // g is true only when f equals e and e is nonzero. For example, e=500 and f=500 give true,
        // while e=0 and f=0 give false.
        categoryInfo.g = categoryInfo.f == categoryInfo.e && categoryInfo.e != 0;
        // Marking through TrashUtils depends on the owning scanner's getVersion and the category's
        // a, while the sums above change in every case.
        if (TrashUtils.isEnabledFor(((AbstractCloudScanner) owner).getVersion(), categoryInfo.a)) {
            TrashUtils.markTrash(trashInfo.b, selected);
        }
        MMCleanNativeImpl impl = (MMCleanNativeImpl) nativeImpl;
        int group = CategoryKeys.typeOf(categoryInfo);
        int index = CategoryKeys.subtypeOf(categoryInfo);
        long trashId = trashInfo.a;
        // The native call happens only when q is set and b_3 is nonzero; otherwise only Java-side
        // state changes.
        if (impl.q) {
            int handle = impl.b_3;
            if (handle != 0) {
                MMCleanNativeImpl.nativeSelectItem(handle, impl.r, group, index, trashId, selected);
            }
        }
    }

    public final void selectCategoryItems(CategoryInfo categoryInfo, boolean selected) {
        // f is set to all or nothing and g to match, without selectTrash's nonzero check and
        // without a native call.
        categoryInfo.f = selected ? categoryInfo.e : 0;
        categoryInfo.g = selected;
        ArrayList<TrashInfo> trashInfos = categoryInfo.k;
        // If k is null or empty, only the category totals change.
        if (trashInfos == null || trashInfos.isEmpty()) {
            return;
        }
        // Afterwards each item's c equals selected, so a later selectTrash with that same value
        // returns early and f stays at e or 0.
        for (TrashInfo next : categoryInfo.k) {
            next.c = selected;
        }
    }
}

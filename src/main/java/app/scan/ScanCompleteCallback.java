/*
 * Category callback that turns a loaded category's trash list into a deletion. onLoaded passes the
 * list, the markTrash flag and the delete callback to the owner's beginDelete, then calls the
 * native i method with the category's type and subtype keys. onStart does nothing.
 */
package app.scan;

import cleanwx.sdk.CategoryKeys;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.List;

import listener.CategoryCallback;
import listener.DeleteCallback;

public final class ScanCompleteCallback implements CategoryCallback {

    public final ClusterDeleteDelegate owner;
    public final DeleteCallback callback;
    /**
     * markTrash is passed through to beginDelete unchanged for each loaded category.
     */
    public final boolean markTrash;

    public ScanCompleteCallback(ClusterDeleteDelegate owner, boolean markTrash, DeleteCallback callback) {
        this.owner = owner;

        this.markTrash = markTrash;
        this.callback = callback;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoaded(CategoryInfo categoryInfo, List<TrashInfo> list) {
        // beginDelete runs first, then the native i call, which receives the category's group
        // and index.
        owner.beginDelete(categoryInfo, list, markTrash, callback);
        ((MMCleanNativeImpl) owner.nativeImpl).i(CategoryKeys.typeOf(categoryInfo), CategoryKeys.subtypeOf(categoryInfo));
    }

}

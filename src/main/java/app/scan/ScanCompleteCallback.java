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
    public final boolean flag;

    public ScanCompleteCallback(ClusterDeleteDelegate controller, boolean z, DeleteCallback c) {
        owner = controller;

        this.flag = z;
        this.callback = c;
    }

    /**
     * Nothing happens at start; all the work is done in onLoaded.
     */
    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoaded(CategoryInfo categoryInfo, List<TrashInfo> list) {
        // deleteTrashes runs first, then the native i call, which receives the category's group
        // and index.
        owner.beginDelete(categoryInfo, list, flag, callback);
        ((MMCleanNativeImpl) owner.nativeImpl).i(CategoryKeys.typeOf(categoryInfo), CategoryKeys.subtypeOf(categoryInfo));
    }

}

/*
 * Receives per-category item events and forwards each as a posted runnable to the callback
 * registered under that category's key. The constructor registers this instance and an empty
 * NativeResultCallback on the native object. Start events post a start notifier; loaded events
 * copy the list, store the copy on the category when it exists, and post it with a list notifier.
 */
package app.scan;

import android.util.SparseArray;

import cleanwx.sdk.CategoryKeys;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;
import java.util.List;

import base.DelegateBase;
import listener.CategoryCallback;

public final class ClusterScanner extends DelegateBase implements ScanCallbacks {

    public SparseArray<List<TrashInfo>> categories;
    public NativeResultCallback callbackHolder;

    public ClusterScanner(AbstractCloudScanner cloudScanner, MMCleanNativeImpl impl) {
        super(cloudScanner, impl);
        callbackHolder = new NativeResultCallback() {
        };
        impl.i = this;
        impl.n = callbackHolder;
        categories = new SparseArray<List<TrashInfo>>();
    }

    public final void onItemsStart(int type, int subtype) {
        int key = CategoryKeys.keyOf(type, subtype);
        post(new StartNotifierRunnable((CategoryCallback) getCallback(key), ((AbstractCloudScanner) owner).categoryMap.get(key)));
    }

    /**
     * The category keeps its own copy of the list in k; the items themselves are shared with the
     * native side, so their selection stays in step.
     */
    public final void onItemsLoaded(int type, int subtype, List<TrashInfo> items) {
        int key = CategoryKeys.keyOf(type, subtype);
        CategoryInfo info = ((AbstractCloudScanner) owner).categoryMap.get(key);
        ArrayList<TrashInfo> list = new ArrayList<TrashInfo>(items);
        if (info != null) {
            info.k = list;
        }
        // info can be null here; the notifier is still posted, carrying the null category and the
        // copied list.
        post(new ListNotifierRunnable((CategoryCallback) getCallback(key), info, list));
    }
}

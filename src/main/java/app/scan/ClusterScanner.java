package app.scan;

import android.util.SparseArray;

import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.List;

import base.DelegateBase;

/**
 * Builds a scanner over the native impl and registers itself on the impl when constructed.
 */
public final class ClusterScanner extends DelegateBase implements ScanCallbacks {

    public SparseArray<List<TrashInfo>> categories;
    public NativeResultCallback callbackHolder;

    public ClusterScanner(AbstractCloudScanner cloudScanner, MMCleanNativeImpl impl) {
        super(cloudScanner, impl);
        callbackHolder = new NativeResultCallback() {
        };
        // Registration happens in the constructor, so the impl refers to this instance once
        // construction is done.
        impl.i = this;
        impl.n = callbackHolder;
        categories = new SparseArray<List<TrashInfo>>();
    }
}

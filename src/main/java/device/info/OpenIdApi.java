/*
 * Declares a binder-based interface with a stub base class and a proxy that only stores the remote
 * IBinder it wraps.
 */
package device.info;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdApi extends IInterface {
    /**
     * Proxy only wraps a remote binder and hands it back from asBinder.
     */
    public static abstract class OpenIdHolder extends Binder implements OpenIdApi {
        public static final int TRANSACTION_CODE = 0;

        public static final class Proxy implements OpenIdApi {
            /**
             * Set once in the constructor and returned as is, so the proxy makes no calls of its
             * own.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

package device.info;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IdService extends IInterface {
    /**
     * Proxy only wraps a remote binder and hands it back from asBinder.
     */
    public static abstract class Stub extends Binder implements IdService {
        public static final int transactionCode = 0;

        public static final class Proxy implements IdService {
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

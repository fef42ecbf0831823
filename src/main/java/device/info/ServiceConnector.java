/*
 * Turns the asynchronous bind callbacks into one blocking call: connect binds, waits on a one-shot
 * latch that onServiceConnected releases, has the adapter wrap the binder and run the query, then
 * unbinds. The binder passes from the callback thread to the waiting thread through a volatile
 * field. The latch opens only once, so each instance serves a single connect.
 */
package device.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import log.AdLog;

/**
 * Binds a service, asks it through the adapter and unbinds. Blocks the calling thread, which must
 * not be the main one, until the service connects or the timeout passes; then it answers null.
 */
public final class ServiceConnector<T> implements ServiceConnection {
    public static final long TIMEOUT_MS = 3000L;
    public final Context context;
    public final Intent intent;
    public final BinderAdapter adapter;
    /**
     * Count 1: the first onServiceConnected releases the waiter; later calls find it already open.
     */
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile IBinder binder;

    public interface BinderAdapter {
        Object wrap(IBinder iBinder);

        Object query(Object service) throws RemoteException;
    }

    public ServiceConnector(Context context, Intent intent, BinderAdapter adapter) {
        this.context = context;
        this.intent = intent;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public final T connect() {
        try {
            // A false bind means nothing will connect, so both the wait and the unbind are
            // skipped.
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                return null;
            }
        } catch (Exception e) {
            AdLog.error("ServiceConnector", e);
            return null;
        }
        try {
            // await gives false after 3000 ms with no connection; the result is null and the
            // service is still unbound in finally.
            if (!connected.await(TIMEOUT_MS, TimeUnit.MILLISECONDS) || binder == null) {
                return null;
            }
            return (T) adapter.query(adapter.wrap(binder));
        } catch (Exception e) {
            AdLog.error("ServiceConnector", e);
            return null;
        } finally {
            // Runs on every path after a successful bind, including a timeout and a failing query.
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

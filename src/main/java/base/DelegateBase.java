/*
 * Both fields are typed Object, so each use casts them: owner to AbstractCloudScanner, and
 * nativeImpl to the subclass's native class.
 */
package base;

import android.os.SystemClock;

import java.util.HashMap;

import app.scan.AbstractCloudScanner;

/**
 * Base of the scan engine's delegates: the scanner that owns them, the native cleaner they drive,
 * and the client callbacks they keep by key until the native side answers.
 */
public class DelegateBase {
    public final Object owner;
    public final Object nativeImpl;
    private final HashMap<Integer, Object> callbacks = new HashMap<>();

    public DelegateBase(Object owner, Object nativeImpl) {
        this.owner = owner;
        this.nativeImpl = nativeImpl;
    }

    /**
     * Returns null when nothing was stored under key.
     */
    public final synchronized Object getCallback(int key) {
        return callbacks.get(key);
    }

    public final synchronized void setCallback(int key, Object callback) {
        // A second store under the same key replaces the first. Both accessors lock this delegate,
        // so only one thread touches the map at a time.
        callbacks.put(key, callback);
    }

    /**
     * Runs r on the owner's UI handler under its token, so release drops it if it has not run.
     */
    public final void post(Runnable r) {
        AbstractCloudScanner scanner = (AbstractCloudScanner) owner;
        // Posting at the current uptime queues r behind messages already due, just as post would,
        // but with the token attached.
        scanner.uiHandler.postAtTime(r, scanner.token, SystemClock.uptimeMillis());
    }
}

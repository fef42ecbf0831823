/*
 * Calls onStart on the cloud query listener when run. The listener is not null-checked, so it must
 * be set.
 */
package app.scan;

import listener.CloudQueryListener;

public final class StartListenerRunnable implements Runnable {

    public final CloudQueryListener listener;

    public StartListenerRunnable(CloudQueryListener cloudQueryListener) {
        listener = cloudQueryListener;
    }

    @Override
    public final void run() {
        listener.onStart();
    }
}

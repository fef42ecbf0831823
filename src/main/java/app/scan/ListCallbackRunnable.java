/*
 * Runs the clean callback target's onResult. The list given at construction is stored but not
 * passed along.
 */
package app.scan;

import java.util.List;

public final class ListCallbackRunnable implements Runnable {
    public final AbstractCloudScanner.CleanCallback callback;
    public final List list;

    public ListCallbackRunnable(AbstractCloudScanner.CleanCallback cleanCallback, List list) {
        this.callback = cleanCallback;
        this.list = list;
    }

    @Override
    public final void run() {
        // Neither the callback nor its target is null-checked here, so both must be set.
        this.callback.target.onResult();
    }
}

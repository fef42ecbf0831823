/*
 * start runs the splash cache task at most once per instance: started is set before the task runs,
 * so a task that throws is not run again on a later call.
 */
package preload;

import app.ui.action.StartupTask;

/**
 * Work the main screen starts once per process for later screens: a splash ad kept in the cache
 * for the next time the splash opens.
 */
public final class PreloadManager {
    public static final class Holder {
        public static final PreloadManager INSTANCE = new PreloadManager();
    }

    public boolean started;

    public void start() {
        if (started) {
            return;
        }
        started = true;
        StartupTask.SPLASH_CACHE_TASK.run();
    }
}

/*
 * Runs OtherKt.postData on a TaskExecutor thread, asking the callback for its parameters there,
 * then posts onResult to the main looper with no delay. Any exception from the parameters or the
 * call becomes a null result, so onResult is always called once.
 */
package net;

import com.galneto.cleaner.util.ktx.OtherKt;

import kotlin.Pair;
import mainthread.MainThreadPoster;
import task.TaskExecutor;

/**
 * An app server call made off the main thread, its answer handed back on the main thread.
 */
public final class NetRequest {

    public interface Callback {
        Pair<String, Object>[] params();

        /** The answer's data, or null when the call failed. */
        void onResult(String data);
    }

    public static void request(String action, String logTag, Callback callback) {
        TaskExecutor.execute(() -> {
            String data;
            try {
                data = OtherKt.postData(action, callback.params(), logTag);
            } catch (Exception e) {
                data = null;
            }
            // A final copy, because the lambda can only capture an effectively final variable and
            // data is assigned on two paths.
            String result = data;
            MainThreadPoster.postDelayed(() -> callback.onResult(result), 0);
        });
    }
}

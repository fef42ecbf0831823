/*
 * Downloads an image on a background executor, decodes it, and posts the bitmap to the main thread
 * for the target view and the optional listener. The builder carries all settings.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import log.AdLog;
import mainthread.MainThreadPoster;
import task.TaskExecutor;

/**
 * Loads a picture from its URL off the main thread and puts it into the target view; with the
 * callback on, the listener hears of a picture that arrived. A picture that fails to load is
 * logged and leaves the view as it was.
 */
public final class ImageLoader {

    public interface Listener {
        void onLoaded(Bitmap bitmap);
    }

    public static final class Builder {
        public final Context context;
        /** 1: a picture from a URL. */
        public int loadType;
        public String url;
        public Listener listener;
        public boolean callbackEnabled;
        public ImageView target;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final Builder builder;

    public ImageLoader(Builder builder) {
        this.builder = builder;
    }

    public static void load(ImageLoader loader) {
        Builder builder = loader.builder;
        // The download and decode run on the executor, never on the caller's thread.
        TaskExecutor.execute(() -> {
            Bitmap bitmap;
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream in = new URL(builder.url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                AdLog.info("ImageLoader", "load failed: " + builder.url + " " + e);
                return;
            }
            // decodeStream gives null for data that is not an image; that case ends silently,
            // without a log.
            if (bitmap == null) {
                return;
            }
            // Views may only be touched on the main thread, hence the post with zero delay.
            MainThreadPoster.postDelayed(() -> {
                // A null target is allowed, so the loader can serve only the listener.
                if (builder.target != null) {
                    builder.target.setImageBitmap(bitmap);
                }
                // The listener hears only when callbackEnabled is true and a listener is set.
                if (builder.callbackEnabled && builder.listener != null) {
                    builder.listener.onLoaded(bitmap);
                }
            }, 0);
        });
    }
}

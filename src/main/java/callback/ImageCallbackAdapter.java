/*
 * Adapts ImageLoader.Listener to FloatAdImageListener.
 */
package callback;

import android.graphics.Bitmap;

import floatad.FloatAdImageListener;
import image.ImageLoader;

/**
 * Passes a loaded picture on to the float ad.
 */
public final class ImageCallbackAdapter implements ImageLoader.Listener {
    public final FloatAdImageListener listener;

    public ImageCallbackAdapter(FloatAdImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // The bitmap is not passed along; the float ad only learns that its image has loaded.
        listener.onImageLoaded();
    }
}

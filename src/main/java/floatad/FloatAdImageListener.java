/*
 * Marks the float ad's image as loaded and shows the view only if showing is enabled.
 */
package floatad;

import android.view.View;

import com.galneto.cleaner.home.fragment.FloatAdView;

/**
 * The float ad's picture has loaded: the ad shows, unless it was hidden.
 */
public final class FloatAdImageListener {
    public final FloatAdView view;

    public FloatAdImageListener(FloatAdView view) {
        this.view = view;
    }

    public void onImageLoaded() {
        // The flag is set even while the view is hidden, so the loaded state is kept.
        view.imageLoaded = true;
        if (view.showEnabled) {
            view.setVisibility(View.VISIBLE);
        }
    }
}

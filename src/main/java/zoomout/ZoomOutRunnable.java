/*
 * Snapshots the ad's anchor view into a bitmap and sets it on the splash background image.
 */
package zoomout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import app.ad.adapter.SplashAdHolder;

/**
 * Once the zooming ad's view is laid out, draws it into the splash's background, so the splash
 * keeps its picture while the ad shrinks away.
 */
public final class ZoomOutRunnable implements Runnable {
    public final SplashAdHolder state;
    public final ImageView background;

    public ZoomOutRunnable(SplashAdHolder state, ImageView background) {
        this.state = state;
        this.background = background;
    }

    @Override
    public void run() {
        View view = state.anchorView;
        // createBitmap rejects a zero size, so a view not yet laid out is skipped. That run then
        // does nothing, and nothing here reposts it.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // ARGB_8888 takes 4 bytes a pixel, so 1080 × 2340 takes about 10 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        background.setImageBitmap(bitmap);
    }
}

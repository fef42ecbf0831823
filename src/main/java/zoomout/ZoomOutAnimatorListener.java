/*
 * Carries everything the end of the GDT zoom-out needs. It moves the splash view out of its old
 * parent into a ZoomOutView, puts that window into container at x and y, and then calls the
 * adapter.
 */
package zoomout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.adapter.GdtSplashAdapter;
import common.CommonUtils;

/**
 * At the end of the zoom-out the shrunk splash view moves into its small window, placed where the
 * animation left it, and the ad is told.
 */
public final class ZoomOutAnimatorListener extends AnimatorListenerAdapter {
    public final GdtSplashZoomOutManager manager;
    public final GdtSplashAdapter adapter;
    public final View splashView;
    public final ViewGroup container;
    public final float x;
    public final int[] splashLocation;
    public final float y;
    public final ZoomOutView zoomOutView;

    public ZoomOutAnimatorListener(GdtSplashZoomOutManager manager, GdtSplashAdapter adapter, View splashView,
                                   ViewGroup container, float x, int[] splashLocation, float y, ZoomOutView zoomOutView) {
        this.manager = manager;
        this.adapter = adapter;
        this.splashView = splashView;
        this.container = container;
        this.x = x;
        this.splashLocation = splashLocation;
        this.y = y;
        this.zoomOutView = zoomOutView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A view can have only one parent, so the addView below would throw IllegalStateException
        // without this.
        CommonUtils.removeFromParent(splashView);
        // The animation left the view shrunk and moved. Its size now comes from the window's
        // layout params, so scale and offset go back to identity inside the window.
        splashView.setScaleX(1f);
        splashView.setScaleY(1f);
        splashView.setX(0f);
        splashView.setY(0f);
        zoomOutView.addView(splashView, new FrameLayout.LayoutParams(manager.zoomOutWidth, manager.zoomOutHeight));
        container.addView(zoomOutView, new FrameLayout.LayoutParams(manager.zoomOutWidth, manager.zoomOutHeight));
        zoomOutView.setX(x);
        zoomOutView.setY(y);
        // Called last, once the window is attached and placed.
        adapter.onZoomOutFinished();
    }
}

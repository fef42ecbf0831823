/*
 * show keeps the container and calls render; the ad view is attached once the render is reported.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A feed ad ("feed", "small_feed"): its rendered view goes into the container it is shown in.
 */
public abstract class FeedAd extends AdBase {
    public FrameLayout adView;
    public ViewGroup container;

    public FeedAd(int sourceType, String adType, String position, String tag) {
        super(sourceType, adType, position, tag);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        this.container = container;
        render();
    }

    /** Asks the network to render; its render callback then calls onRenderSuccess or onRenderFail. */
    public abstract void render();

    @Override
    public void onRenderSuccess() {
        // Attaches only a view that has no parent, so a second render report does not add it
        // again; the container is emptied first so it holds only this ad.
        if (container != null && adView != null && adView.getParent() == null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public void onClose() {
        // The container is emptied before the listener hears of the close.
        if (container != null) {
            container.removeAllViews();
        }
        super.onClose();
    }
}

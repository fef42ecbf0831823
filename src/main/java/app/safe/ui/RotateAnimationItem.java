/*
 * A list item of view type 4097 that carries a title and a one-shot linear ValueAnimator from 0 to
 * 360 over the given duration, so a bound view can spin exactly once.
 */
package app.safe.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import list.ViewTypeItem;

public final class RotateAnimationItem implements ViewTypeItem {
    public final ValueAnimator rotateAnimator;

    public RotateAnimationItem(String title, long duration) {
        this.viewType = 4097;
        this.maxCount = 401;
        this.subtitle = "";
        this.extra = "";
        this.rotateAnimator = ValueAnimator.ofFloat(0.0F, 360.0F);
        this.rotateAnimator.setDuration(duration);
        // Zero repeats means a single pass per start call.
        this.rotateAnimator.setRepeatCount(0);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.title = title;
    }

    /**
     * Returns the value set in the constructor, so adapters see 4097 unless viewType is
     * reassigned.
     */
    @Override
    public final int getViewType() {
        return this.viewType;
    }

    public int viewType;
    public int maxCount;
    public boolean checked;
    public String title;
    public String subtitle;
    public String extra;
}

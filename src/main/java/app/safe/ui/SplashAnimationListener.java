/*
 * An animator update listener that copies each animated float onto its target view. Type 0 treats
 * the value as an ImageView rotation in degrees. Any other type stores it in
 * SplashAnimatorView.currentValue and invalidates the view so it redraws.
 */
package app.safe.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.galneto.cleaner.business.ui.view.SplashAnimatorView;

public final class SplashAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int type;

    public SplashAnimationListener(View target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target must match the type: an ImageView for 0 and a SplashAnimatorView otherwise,
        // or the cast fails. The animator must also produce Float values, as ValueAnimator.ofFloat
        // does.
        switch (type) {
            case 0:
                ((ImageView) target).setRotation((Float) valueAnimator.getAnimatedValue());
                break;
            default:
                SplashAnimatorView splashView = (SplashAnimatorView) target;
                splashView.currentValue = (Float) valueAnimator.getAnimatedValue();
                splashView.invalidate();
        }
    }
}

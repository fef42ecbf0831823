/*
 * One listener class serves several animations, chosen by kind. Only kind 0 acts, and its target
 * must be a SplashActivity.
 */
package app.ui.action;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galneto.cleaner.SplashActivity;

/**
 * What runs when an animation ends; the kind picks it. Kind 0: the splash animation is over, so
 * the splash moves on.
 */
public final class PopupActionHandler extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public PopupActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs once the animation ends, whether it completed or was cancelled.
        if (kind == 0) {
            ((SplashActivity) target).jumpActivity();
        }
    }
}

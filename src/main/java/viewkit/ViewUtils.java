/*
 * Toggles view visibility and runs an endless pulse animation.
 */
package viewkit;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE, unlike INVISIBLE, also gives up the view's space in the layout.
        view.setVisibility(View.GONE);
    }

    /** Makes the view grow and shrink a little, again and again, to draw the eye. */
    public static void pulse(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f));
        animator.setDuration(600);
        // Each leg takes 600 ms and REVERSE plays it backwards on every repeat. One full pulse
        // therefore lasts 1.2 s, and the animation never ends on its own.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}

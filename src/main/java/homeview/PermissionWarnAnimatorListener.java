/*
 * Loops an animation by restarting it each time it ends.
 */
package homeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Shakes Home's permission warning again, after the start delay, each time a shake ends; Home drops it on cancel. */
public class PermissionWarnAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        animation.start();
    }
}

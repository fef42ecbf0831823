package androidx.core.app;

import android.animation.ObjectAnimator;
import android.view.View;

// Compiler-made runnable posted to a view; the kind picks what runs. Kind 9: the main screen's
// service icon wiggles once to catch the eye.
public final class a_2 implements Runnable {
    public final View view;
    public final int kind;

    public a_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9 && view.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -15f, 15f, -15f, 0f).setDuration(800L).start();
        }
    }
}

package app.ui.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Touch listener that determines whether to close the dialog upon receiving a MotionEvent.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DialogTouchOutsideListener implements View.OnTouchListener {
    public final int top;
    public final int left;
    public final int touchSlop;
    @NonNull
    public final Dialog dialog;

    /**
     * Constructor for {@link DialogTouchOutsideListener}
     *
     * @param dialog used to manually close the dialog
     * @param decorViewVisibleRect supplies the left and top offset of the dialog frame
     */
    public DialogTouchOutsideListener(@NonNull Dialog dialog, @NonNull Rect decorViewVisibleRect) {
        // Only the decor view's left and top offsets are kept. The frame's own position and size
        // are read again on every touch.
        this.dialog = dialog;
        this.left = decorViewVisibleRect.left;
        this.top = decorViewVisibleRect.top;
        ViewConfiguration viewConfig = ViewConfiguration.get(dialog.getContext());
        // Window touch slop scaled for this context's density. It is used only by the relocation
        // below Android P.
        this.touchSlop = viewConfig.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        // get the root layout frame for this dialog window
        final View frame = v.findViewById(android.R.id.content);
        // Frame bounds are shifted by the stored offset. For example, a 400x300 frame at (0,0)
        // with offset (40,100) covers x 40..440 and y 100..400.
        int left = frame.getLeft() + this.left;
        int top = frame.getTop() + this.top;
        int right = frame.getWidth() + left;
        int bottom = frame.getHeight() + top;
        RectF rect = new RectF(left, top, right, bottom);
        // Touches inside the frame return false, so they reach the view unchanged.
        if (rect.contains(event.getX(), event.getY())) {
            // if the event is inside the dialog frame, no need to intercept the event
            return false;
        }

        // we have a touch event that is outside of the root frame
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // Only the copy is rewritten. The original event passed in is never modified.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // convert ACTION_UP to OUTSIDE so the window cancels the down watch
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below Android P, every outside event becomes ACTION_DOWN at one pixel past the slop,
        // replacing any ACTION_OUTSIDE set above. For example, a slop of 16 places it at (-17,
        // -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // update the location so the window slop check passes an cancels the event
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // move the location of the event slightly outside the window slop
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();
        // The caller treats the event as consumed exactly when the dialog consumes the rewritten
        // copy.
        return dialog.onTouchEvent(outsideEvent);
    }
}

/*
 * A plain FrameLayout that also stores a margin; this class only keeps the margin and never
 * applies it itself.
 */
package zoomout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The small window a zoomed-out splash ad stays in on the main screen, margin away from the edge.
 */
public final class ZoomOutView extends FrameLayout {
    public final int margin;

    public ZoomOutView(Context context, int margin) {
        super(context);
        this.margin = margin;
    }
}

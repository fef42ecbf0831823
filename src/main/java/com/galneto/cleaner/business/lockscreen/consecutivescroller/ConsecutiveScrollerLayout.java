/*
 * NestedScrollView that the result page uses as its scrolling column. It stores a scroll listener
 * and relays update requests into a new layout pass.
 */
package com.galneto.cleaner.business.lockscreen.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls a page's sections as one column.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    /**
     * Only stored here; nothing in this class calls it.
     */
    public ScrollListener scrollListener;

    public interface ScrollListener {
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /** Lays the sections out again after one of them changed its height. */
    public void update(boolean changeTop, boolean force) {
        requestLayout();
    }
}

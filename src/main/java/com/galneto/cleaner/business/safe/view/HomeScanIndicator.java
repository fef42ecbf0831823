/*
 * Draws a row of dots for a pager. setPointCount and setCurrentSelectIndex store their values and
 * call invalidate, and onDraw lays the dots out from the view's size.
 */
package com.galneto.cleaner.business.safe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.clean.aqqlws.R;

/** One dot per page of Home's scan pager, centred in a row; the selected page's dot is the bright one. */
public class HomeScanIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointCount;
    private int currentSelectIndex;

    public HomeScanIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
        invalidate();
    }

    public void setCurrentSelectIndex(int currentSelectIndex) {
        this.currentSelectIndex = currentSelectIndex;
        invalidate();
    }

    public int getCurrentSelectIndex() {
        return currentSelectIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height and centres are a full height apart, so the gap
        // between dots is one diameter. With width 100, height 20 and three dots: radius 5, step
        // 20, first centre (100 - 40) / 2 = 30, giving 30, 50 and 70.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (pointCount - 1)) / 2f;
        for (int i = 0; i < pointCount; i++, x += step) {
            // An index outside 0..pointCount-1 leaves every dot in the plain colour, and a count
            // of 0 draws nothing.
            paint.setColor(ContextCompat.getColor(getContext(), i == currentSelectIndex ? R.color.home_indicator_selected : R.color.home_indicator_point));
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}

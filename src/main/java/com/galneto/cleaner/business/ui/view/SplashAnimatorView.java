/*
 * Draws a progress ring and drives it with a new ValueAnimator from 0 to 1 on each start call.
 * SplashAnimationListener receives each frame along with this view, and the caller's end action
 * listens to the same animator.
 */
package com.galneto.cleaner.business.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.safe.ui.SplashAnimationListener;
import app.ui.action.PopupActionHandler;

/**
 * The splash animation: a ring that fills from 0 to 1 over the duration, then runs the end action.
 */
public final class SplashAnimatorView extends View {
    /** The progress, 0 to 1, that the next draw shows. */
    public float currentValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplashAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public void start(long duration, PopupActionHandler endAction) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new SplashAnimationListener(this, 1));
        // endAction is attached as an Animator listener, so it hears this animator's start, end
        // and cancel.
        animator.addListener(endAction);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which is centred on the oval, stays inside the
        // view. The sweep starts at the top and turns clockwise, so 0.25 draws the quarter from
        // top to right.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90f, 360f * currentValue, false, paint);
    }
}

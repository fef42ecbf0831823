/*
 * Builds its four children in code, in the order progress, image, message and retry, and starts in
 * LOADING. showMessage is the only place that sets visibilities and texts. showState reaches it
 * with a null text and an empty action, so both fall back to the state's defaults. The retry
 * button reads errorListener at click time, so a listener set after construction still takes
 * effect.
 */
package com.talrobex.framework.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clean.aqqlws.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Covers a page's content while it loads, when loading failed (with a retry button) or when there
 * is nothing to show; HINDDEN takes it away.
 */
public class HintView extends LinearLayout {
    public enum State { LOADING, DATA_ERROR, NO_DATA, HINDDEN }

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView message;
    private final Button retry;
    private Function0<Unit> errorListener;

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A clickable view consumes the touches that land on it, so taps on the cover do not reach
        // the page beneath it.
        setClickable(true);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        message = new TextView(context);
        retry = new Button(context);
        // With a null listener a tap on retry does nothing.
        retry.setOnClickListener(v -> {
            if (errorListener != null) {
                errorListener.invoke();
            }
        });
        addView(progress);
        addView(image);
        addView(message);
        addView(retry);
        showState(State.LOADING);
    }

    public void showState(State state) {
        showMessage(state, null, "");
    }

    /** Shows the state with a message (null for the state's default) and a retry label ("" for the default). */
    public void showMessage(State state, String text, String action) {
        // In HINDDEN the whole view is GONE, so the child settings below have no visible effect.
        setVisibility(state == State.HINDDEN ? GONE : VISIBLE);
        progress.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        image.setVisibility(state == State.DATA_ERROR || state == State.NO_DATA ? VISIBLE : GONE);
        // The message follows the image: it shows in DATA_ERROR and NO_DATA and hides in LOADING
        // and HINDDEN.
        message.setVisibility(image.getVisibility());
        retry.setVisibility(state == State.DATA_ERROR ? VISIBLE : GONE);
        if (TextUtils.isEmpty(text)) {
            // NO_DATA takes hint_no_data and every other state takes net_error. For example,
            // showState(DATA_ERROR) shows net_error with a retry button labelled hint_retry.
            text = getContext().getString(state == State.NO_DATA ? R.string.hint_no_data : R.string.net_error);
        }
        message.setText(text);
        retry.setText(TextUtils.isEmpty(action) ? getContext().getString(R.string.hint_retry) : action);
    }

    public void setErrorImageResourceId(int resId) {
        image.setImageResource(resId);
    }

    public void setErrorListener(Function0<Unit> listener) {
        errorListener = listener;
    }
}

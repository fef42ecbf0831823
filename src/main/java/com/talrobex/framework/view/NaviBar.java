/*
 * Inflates layout_navi_bar into itself and then wires the views it finds there. If a looked-up id
 * is missing, findViewById returns null and the constructor fails on setOnClickListener. Both
 * click handlers read the listener field when clicked, so setOnNaviClickListener can be called at
 * any time, and passing null restores the default back behaviour.
 */
package com.talrobex.framework.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clean.aqqlws.R;

/**
 * A page's title bar: back, title and an optional settings button. Without a listener, back acts
 * as the system back key of the page that holds the bar.
 */
public class NaviBar extends LinearLayout {
    private final TextView titleView;
    private final View settingsView;
    private OnNaviClickListener listener;

    public interface OnNaviClickListener {
        void onNavBack();

        void onSettingsClick();
    }

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_navi_bar, this);
        titleView = findViewById(R.id.tv_navi_title);
        settingsView = findViewById(R.id.tv_navi_settings);
        // The fallback applies only when the bar's context is an Activity itself. Under a wrapped
        // context, back does nothing without a listener.
        findViewById(R.id.tv_navi_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.onNavBack();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        // Without a listener a settings tap does nothing.
        settingsView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSettingsClick();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnNaviClickListener(OnNaviClickListener listener) {
        this.listener = listener;
    }

    /**
     * GONE also gives up the button's space in the bar.
     */
    public void setSettingsVisible(boolean visible) {
        settingsView.setVisibility(visible ? VISIBLE : GONE);
    }
}

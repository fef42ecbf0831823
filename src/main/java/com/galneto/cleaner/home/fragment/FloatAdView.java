/*
 * A vertical, horizontally centred layout built in code, holding an image above a title and hidden
 * (GONE) from construction. A tap anywhere on it opens the in-app browser at config.linkUrl.
 */
package com.galneto.cleaner.home.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.cleaner.business.ui.TalrobexBrowserActivity;

import config.FloatAdConfig;

/**
 * The main screen's floating promotion: the configured picture and title, opening the configured
 * link on a tap. It shows once its picture has loaded and while it is enabled.
 */
public final class FloatAdView extends LinearLayout {
    /**
     * config is read when the view is tapped, not when it is built, so it may be assigned any time
     * before the first tap.
     */
    public FloatAdConfig.Item config;
    public final TextView titleView;
    public final ImageView imageView;
    public boolean imageLoaded;
    public boolean showEnabled = true;

    public FloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setVisibility(GONE);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        addView(titleView);
        setOnClickListener(v -> getContext().startActivity(TalrobexBrowserActivity.createIntent(config.linkUrl)));
    }
}

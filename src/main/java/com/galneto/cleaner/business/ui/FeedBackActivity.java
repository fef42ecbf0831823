/*
 * Feedback screen whose content is a single TextView showing the feedback title.
 */
package com.galneto.cleaner.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.AppContextHolder;

/**
 * The feedback page.
 */
public class FeedBackActivity extends BaseFrameActivity {

    /** The page, given the text to start from under extra_content. */
    public static Intent newIntent(String content) {
        // Built on the application context from AppContextHolder, so callers need no activity to
        // make the intent.
        return new Intent(AppContextHolder.context, FeedBackActivity.class).putExtra("extra_content", content);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.feedback_title);
        setContentView(title);
    }
}

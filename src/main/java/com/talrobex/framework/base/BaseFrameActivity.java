/*
 * Splits creation into four empty hooks that subclasses override, called right after
 * super.onCreate. A title passed in the intent is applied last, so it overrides any title a hook
 * set.
 */
package com.talrobex.framework.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen. onCreate runs the hooks in a fixed order, so a subclass may set its
 * content in an earlier hook and refine it in a later one: onActivityCreate, onSafeCreate,
 * onCreateContent, then initView.
 */
public class BaseFrameActivity extends AppCompatActivity {
    public boolean activityDestroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityCreate(savedInstanceState);
        onSafeCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
        initView(savedInstanceState);
        // A caller that names the page (EXTRA_TITLE) gives it that title in place of its own.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        // Example: AboutActivity sets settings_about_us in onActivityCreate, but an intent
        // carrying EXTRA_TITLE makes that string the final title.
        if (title != null) {
            setTitle(title);
        }
    }

    public void onActivityCreate(Bundle savedInstanceState) {
    }

    public void onSafeCreate(Bundle savedInstanceState) {
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so code run during the platform's teardown already sees it
        // as true.
        activityDestroyed = true;
        super.onDestroy();
    }
}

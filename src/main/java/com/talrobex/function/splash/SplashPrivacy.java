/*
 * A single constructor builds the whole dialog: the builder's resource ids fill the views, and the
 * two buttons are the only ways out. setCancelable(false) blocks both the back key and outside
 * taps. onAgree is the caller's continuation; BaseSplashActivity passes one that stores consent
 * and goes on with startSplash.
 */
package com.talrobex.function.splash;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.clean.aqqlws.R;

/**
 * The privacy consent a first run shows over the splash: the app's icon, a welcome, the terms and
 * the permissions it will ask for. Agreeing goes on with the launch; refusing closes the app.
 */
public final class SplashPrivacy extends Dialog {

    public static final class Config {
        public static final class Builder {
            /** 1 shows the app's icon above the welcome. */
            public int type;
            /**
             * Used only when type is 1; other types keep the layout's own image.
             */
            public int iconRes;
            /**
             * This and tipRes go to setText(int), which looks them up as string resources, so they
             * must name existing strings.
             */
            public int welcomeRes;
            public int tipRes;
            public Runnable agreeCallback;
            /**
             * Only its emptiness is read here: null or no items hides the settings link.
             */
            public PermissionItem[] permissionItems;
            /** Opens where the user can change the permissions later. */
            public Runnable settingsAction;
        }
    }

    /** A permission the launch asks for, named in the consent's tip. */
    public static final class PermissionItem {
    }

    public SplashPrivacy(Activity activity, Config.Builder config, Runnable onAgree) {
        super(activity, R.style.common_dialog);
        setContentView(R.layout.dialog_splash_privacy);
        // Back and outside taps are ignored, so agree or refuse must be chosen.
        setCancelable(false);
        ImageView icon = findViewById(R.id.splash_privacy_icon);
        if (config.type == 1) {
            icon.setImageResource(config.iconRes);
        }
        ((TextView) findViewById(R.id.splash_privacy_welcome)).setText(config.welcomeRes);
        ((TextView) findViewById(R.id.splash_privacy_tip)).setText(config.tipRes);
        TextView settings = findViewById(R.id.splash_privacy_settings);
        // The settings link stays only when there is both an action and at least one permission
        // item. Otherwise it is GONE.
        if (config.settingsAction != null && config.permissionItems != null && config.permissionItems.length > 0) {
            settings.setOnClickListener(v -> config.settingsAction.run());
        } else {
            settings.setVisibility(TextView.GONE);
        }
        findViewById(R.id.splash_privacy_agree).setOnClickListener(v -> {
            // Dismissed before onAgree runs, so the dialog is gone before the next step starts.
            dismiss();
            onAgree.run();
        });
        findViewById(R.id.splash_privacy_refuse).setOnClickListener(v -> {
            dismiss();
            // Finishes only the activity that was passed in and stores nothing, so the next launch
            // asks again.
            activity.finish();
        });
    }
}

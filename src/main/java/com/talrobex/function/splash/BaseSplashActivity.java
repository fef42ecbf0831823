/*
 * Subclasses supply every step as abstract hooks. The base class only fixes their order and the
 * two branch points: the main-screen check and the stored consent flag. The flag lives in prefs
 * under KEY_PRIVACY_AGREED and is written only on agree, so the consent dialog returns on each
 * launch until the user agrees once. startSplash is reached either directly or through the
 * dialog's agree callback, never both in one onCreate.
 */
package com.talrobex.function.splash;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.clean.aqqlws.R;

import prefs.PrefUtils;

/**
 * The launch screen's frame. onCreate runs its hooks in this order: the route extra, the check for
 * a running main screen, the window and content, onInit, checkWallpaper, then the privacy consent
 * on a first run (agree goes on, refuse leaves); after it the permissions, initSdk, prepareAd,
 * preloadSplashAd, and the ad container, whose loader ends the splash with jumpActivity.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * Only the agree path writes this key, and it always writes true. Nothing here clears it.
     */
    public static final String KEY_PRIVACY_AGREED = "splash_privacy_agreed";

    /** Set by the first jump, so the splash routes only once. */
    public boolean isJumping;
    /** The launch only closes the splash, with no page opened after it. */
    public boolean finishWithoutRoute;
    public boolean secondSplashPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the intercept check, so interceptIfMainRunning can already see it.
        finishWithoutRoute = getIntent().getBooleanExtra("finish_without_route", false);
        // When this returns true, onCreate stops here with no content view and none of the later
        // hooks run.
        if (interceptIfMainRunning()) {
            return;
        }
        // The window flag is added before setContentView.
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_base_splash);
        onInit(savedInstanceState);
        checkWallpaper();
        // A stored true skips the dialog and goes straight to the permissions and ads.
        if (PrefUtils.getBoolean(KEY_PRIVACY_AGREED, false, null)) {
            startSplash();
            return;
        }
        // configPrivacy fills the builder, and the agree lambda captures it. An agreeCallback set
        // there therefore runs after the flag is stored and before startSplash.
        SplashPrivacy.Config.Builder builder = new SplashPrivacy.Config.Builder();
        configPrivacy(builder);
        new SplashPrivacy(this, builder, () -> {
            PrefUtils.putBoolean(KEY_PRIVACY_AGREED, true, null);
            if (builder.agreeCallback != null) {
                builder.agreeCallback.run();
            }
            startSplash();
        }).show();
        // Runs as soon as the dialog is shown, not when the user answers.
        onPrivacyShow();
    }

    private void startSplash() {
        // If any single permission is missing, the whole array is requested once, including those
        // already granted. An empty array requests nothing. The calls that follow run without
        // waiting for the answer.
        String[] permissions = getRequiredPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 1);
                break;
            }
        }
        initSdk();
        prepareAd();
        preloadSplashAd();
        onAdLoadStart();
        // The ad container is given the screen width in pixels.
        inflateAdContainer(getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onPermissionDenied();
                return;
            }
        }
        onPermissionGranted();
    }

    /**
     * Optional hook; the default does nothing.
     */
    public void onInit(Bundle savedInstanceState) {
    }

    public abstract void configPrivacy(SplashPrivacy.Config.Builder builder);

    public abstract void checkWallpaper();

    public abstract void initSdk();

    public abstract void prepareAd();

    public abstract void preloadSplashAd();

    public abstract void inflateAdContainer(int width);

    public abstract void loadSplashAdInto(android.view.ViewGroup adContainer);

    public abstract void startSplashAnimation(long minDurationMillis);

    public abstract void jumpActivity();

    public abstract void navigateToHome();

    public abstract String[] getRequiredPermissions();

    public abstract boolean interceptIfMainRunning();

    public abstract boolean isFullScreen();

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    public abstract void onAdLoadStart();

    public abstract void onAdLoadFailed();

    public abstract void onAdTimeout();

    public abstract void onPrivacyShow();

    public abstract void onPrivacyAgree();
}

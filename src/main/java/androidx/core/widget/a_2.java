package androidx.core.widget;

import com.galneto.cleaner.SplashActivity;
import com.galneto.cleaner.business.clean.VirusKillActivity;

import app.ui.handlers.VirusAdListener;

// Compiler-made runnable shared by several screens; the kind picks what runs on the target.
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The splash ad did not report its show in time: the splash moves on without it.
                SplashActivity splash = (SplashActivity) target;
                splash.onAdTimeout();
                splash.jumpActivity();
                return;
            case 3:
                // After a reward video, the ad that waited behind it is shown and counted.
                VirusKillActivity activity = ((VirusAdListener) target).activity;
                activity.shownAdCount++;
                activity.adLoader.show(activity.secondaryAd);
                return;
        }
    }
}

package androidx.activity.result;

import com.galneto.cleaner.SplashActivity;

// Compiler-made callback: the user agreed to the splash's privacy terms.
public final class a_2 implements Runnable {
    public final SplashActivity activity;

    public a_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onPrivacyAgree();
    }
}

/*
 * init must run first and acts only in the main process, creating the config once. initDeferred
 * then starts Kuaishou only if that config exists and no earlier init has succeeded.
 */
package startup;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;

import ad.AdManager;
import ads.AdConfigProvider;
import app.AppContextHolder;

/**
 * Starts the ad layer at the splash: registers the app's ad config with AdManager, then, deferred,
 * the Kuaishou SDK, whose loads wait for it.
 */
public final class AdSdkInitializer {
    public static final class Holder {
        public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();
    }

    public boolean ksInitialized;

    public boolean isKsNotInitialized() {
        return !ksInitialized;
    }

    /** The ad layer runs in the app's main process only. */
    public static void init(Application application, boolean mainProcess) {
        // A second call keeps the existing config; the application argument is not read.
        if (mainProcess && AdManager.Holder.INSTANCE.config == null) {
            AdManager.Holder.INSTANCE.config = new AdConfigProvider();
        }
    }

    public static void initDeferred() {
        if (AdManager.Holder.INSTANCE.config != null && Holder.INSTANCE.isKsNotInitialized()) {
            // The SDK's return value is stored, so a false return leaves initDeferred free to try
            // again on its next call.
            Holder.INSTANCE.ksInitialized = KsAdSDK.init(AppContextHolder.context);
        }
    }
}

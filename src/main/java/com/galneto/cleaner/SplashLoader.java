/*
 * load calls the listener synchronously, before load itself returns.
 */
package com.galneto.cleaner;

/**
 * The splash of a member, who gets no ads: there is nothing to load, so it reports the splash
 * ready at once.
 */
public final class SplashLoader {

    public interface Listener {
        /** The splash may run its animation and move on. */
        default void onSplashReady() {
        }
    }

    public final Listener listener;

    public SplashLoader(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        // The default onSplashReady does nothing, so a listener must override it for the splash to
        // go on.
        listener.onSplashReady();
    }
}

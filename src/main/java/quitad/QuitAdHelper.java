/*
 * ad is a plain public field, null until something assigns it.
 */
package quitad;

import ads.AdBase;

/**
 * The ad shown when the user leaves the main screen; none unless one was loaded.
 */
public final class QuitAdHelper {
    public AdBase ad;
}

/*
 * A static field shared process-wide; it is null until assigned.
 */
package adsettings;

import adswitch.AdSwitchConfig;

/**
 * The ad settings of this run: no switch config has been received unless one is set.
 */
public final class AdSettings {
    public static AdSwitchConfig switchConfig;
}

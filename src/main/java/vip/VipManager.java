/*
 * Lets Java code reach the VIP state through one shared instance. isVip reads VipIntentHelper on
 * each call, so it never goes stale.
 */
package vip;

/**
 * The VIP state as the main screen reads it; the same state as VipIntentHelper's.
 */
public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();
    public static final boolean vipEnabled = VipIntentHelper.ENABLED;
    private final VipController controller = new VipController();

    public boolean isVip() {
        return VipIntentHelper.INSTANCE.isVip();
    }

    public VipController getController() {
        return controller;
    }
}

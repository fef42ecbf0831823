package adswitch;

/**
 * The ad switches the app server may send; AdConfigProvider only asks whether there are any.
 */
public final class AdSwitchConfig {
}

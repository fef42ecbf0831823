/*
 * Derives the activate and sync endpoints from one base URL; a trailing slash on the base gives a
 * double slash.
 */
package device.info;

public final class UrlConfig {
    public final String activateUrl;
    public final String syncUrl;

    public UrlConfig(String baseUrl) {
        this.activateUrl = baseUrl + "/device/activate";
        this.syncUrl = baseUrl + "/device/sync";
    }
}

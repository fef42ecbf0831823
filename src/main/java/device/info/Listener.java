/*
 * Declares a readiness query and a completion callback.
 */
package device.info;

public interface Listener {
    boolean isReady();

    void onComplete();
}

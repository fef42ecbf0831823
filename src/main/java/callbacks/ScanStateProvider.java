/*
 * Exposes a named state and whether that state is ready.
 */
package callbacks;

public interface ScanStateProvider {
    String getStateName();

    boolean isReady();
}

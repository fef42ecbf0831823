package app.scan;

/**
 * The native cleaner's result hook; item lists come through ScanCallbacks.
 */
public interface NativeResultCallback {
}

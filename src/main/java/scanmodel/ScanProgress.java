/*
 * Immutable: both strings are set once in the constructor.
 */
package scanmodel;

/** One step of the virus scan: the app just checked. */
public final class ScanProgress {
    public final String label;
    public final String packageName;

    public ScanProgress(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }
}

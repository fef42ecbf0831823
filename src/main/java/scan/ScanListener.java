/*
 * Three callbacks; each ScanProgress carries the label and package of the app just checked.
 */
package scan;

import scanmodel.ScanProgress;

/** Hears a ProcessScanner's scan, on the main thread. */
public interface ScanListener {
    void onScanStart();

    void onScanProgress(ScanProgress progress);

    void onScanFinished();
}

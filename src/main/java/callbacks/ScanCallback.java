/*
 * Four no-argument calls for the stages of a scan: start, category start, each step and finish.
 */
package callbacks;

/**
 * A client of a cluster (duplicate files) scan.
 */
public interface ScanCallback {
    void onStart();

    void onCategoryScanStart();

    void onStep();

    void onFinish();
}

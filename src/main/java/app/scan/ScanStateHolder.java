package app.scan;

import android.util.SparseArray;

/**
 * At construction scales is empty, flagged is false and count is 0.
 */
public final class ScanStateHolder {
    public boolean flagged;
    public int count;

    public SparseArray<Float> scales;
    public AbstractCloudScanner owner;

    public ScanStateHolder(AbstractCloudScanner scanner) {
        owner = scanner;
        scales = new SparseArray<Float>();
    }
}

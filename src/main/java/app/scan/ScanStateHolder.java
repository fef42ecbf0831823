package app.scan;

import android.util.SparseArray;

/**
 * At construction progressMap is empty, finished is false and maxProgress is 0.
 */
public final class ScanStateHolder {
    public boolean finished;
    public int maxProgress;

    public SparseArray<Float> progressMap;
    public AbstractCloudScanner scanner;

    public ScanStateHolder(AbstractCloudScanner scanner) {
        this.scanner = scanner;
        progressMap = new SparseArray<Float>();
    }
}

package app.scan;

/**
 * Marks the delegate that owns selection; the native cleaner reports sums through ProgressListener.
 */
public interface SelectionListener {
}

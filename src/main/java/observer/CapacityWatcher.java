/*
 * CapacityObserver declares no methods, so it only marks a type.
 */
package observer;

/**
 * Holds the observer type of the capacity watchers.
 */
public final class CapacityWatcher {

    public interface CapacityObserver {
    }
}

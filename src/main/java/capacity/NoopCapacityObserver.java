/*
 * Empty implementation of CapacityObserver that adds no members of its own.
 */
package capacity;

import observer.CapacityWatcher;

public final class NoopCapacityObserver implements CapacityWatcher.CapacityObserver {
}

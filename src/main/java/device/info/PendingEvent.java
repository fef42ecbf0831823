/*
 * Declares an empty final class with no fields or methods.
 */
package device.info;

public final class PendingEvent {
}

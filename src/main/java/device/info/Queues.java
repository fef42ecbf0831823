/*
 * Holds two static, process-wide, unsynchronized lists: pending key strings and pending events.
 */
package device.info;

import java.util.LinkedList;

public final class Queues {
    public static final LinkedList<String> pendingKeys = new LinkedList<>();
    public static final LinkedList<PendingEvent> pendingEvents = new LinkedList<>();

}

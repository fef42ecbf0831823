/*
 * Cuts a report's text down by fixed counts at both ends.
 */
package util;

/**
 * Trims a report: tail characters off the end (the last record's line break) and head off the start.
 */
public final class ReportFormat {
    public static String build(String text, int tail, int head) {
        // Throws StringIndexOutOfBoundsException when head + tail exceeds the text's length.
        return text.substring(head, text.length() - tail);
    }
}

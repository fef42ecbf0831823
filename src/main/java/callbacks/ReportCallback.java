/*
 * Receives a finished report as one string; it can be written as a lambda.
 */
package callbacks;

public interface ReportCallback {
    void report(String report);
}

/*
 * Receives one report as a single string and can be written as a lambda.
 */
package app.scan;

public interface ReportListener {
    void onReportBack(String report);
}

/*
 * One hook, called when a snapshot build begins.
 */
package app.scan;

public interface SnapShotListener {
    void onBuildStart();
}

/*
 * One no-argument call that signals a snapshot; it can be written as a lambda.
 */
package callbacks;

public interface SnapShotCallback {
    void onSnapShot();
}

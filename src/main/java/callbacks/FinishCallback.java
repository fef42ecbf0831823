/*
 * One no-argument call that signals completion; it can be written as a lambda.
 */
package callbacks;

public interface FinishCallback {
    void onFinish();
}

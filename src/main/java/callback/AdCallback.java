/*
 * Generic over the ad type delivered on success; a failure carries a code and a message.
 */
package callback;

/**
 * The outcome of one ad load: exactly one of the two is called.
 */
public interface AdCallback<T> {
    void onSuccess(T ad);

    void onFail(int code, String msg);
}

/*
 * Declares a no-argument callback that returns a result, possibly null.
 */
package function;

/** A piece of work handed to a dialog or a helper, run when its moment comes. */
public interface Callback {
    Object invoke();
}

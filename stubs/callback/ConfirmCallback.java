// Stand-in for the clean SDK's confirm callback, handed to a page's exit hook: confirm() lets the
// page go on with its exit.
package callback;

public interface ConfirmCallback {
    void confirm();
}

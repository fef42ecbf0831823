// Stand-in for the clean SDK's boost result (boost.BoostResult, not served by any registry): what a
// scan of the running apps found.
package boost;

public final class BoostResult {
    private final int appCount;

    public BoostResult(int appCount) {
        this.appCount = appCount;
    }

    /** The running apps that a boost would stop. */
    public int getAppCount() {
        return appCount;
    }
}

// Stand-in for the clean SDK's boost result (boost.BoostResult, not served by any registry): what a
// scan of the running apps found.
package boost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BoostResult {
    private final List<String> packages;

    public BoostResult(Collection<String> packages) {
        this.packages = new ArrayList<>(packages);
    }

    /** The running apps that a boost would stop. */
    public int getAppCount() {
        return packages.size();
    }

    /** Their package names. */
    public List<String> getPackages() {
        return packages;
    }
}

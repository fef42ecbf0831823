/*
 * Passes the cloud scanner's category list to the query listener's onCategoryList when run.
 * owner.owner must be an AbstractCloudScanner, or the cast throws.
 */
package app.scan;

import listener.CloudQueryListener;

public final class ListenerStartRunnable implements Runnable {
    public final MMCleanScanner owner;

    public final CloudQueryListener listener;

    public ListenerStartRunnable(MMCleanScanner scanner, CloudQueryListener cloudQueryListener) {
        owner = scanner;
        this.listener = cloudQueryListener;
    }

    @Override
    public final void run() {
        listener.onCategoryList(((AbstractCloudScanner) owner.owner).categoryList);
    }
}

// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding), which no reachable registry serves.
package androidx.viewbinding;

import android.view.View;

/** A class that holds a layout's root and its views by id. */
public interface ViewBinding {
    View getRoot();
}

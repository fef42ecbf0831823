// Stand-in for the trash SDK's tree-list node: what a row shows and the binder that draws it.
package node;

import com.clean.sdk.trash.views.TreeViewBinder;

public class NodeItem {
    public final Object content;
    public final TreeViewBinder binder;
    /** The category row above an item row; null for top rows. */
    public NodeItem parent;

    public NodeItem(Object content, TreeViewBinder binder) {
        this.content = content;
        this.binder = binder;
    }
}

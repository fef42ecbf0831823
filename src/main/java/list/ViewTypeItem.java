/*
 * Lets list adapters ask each item for its view type.
 */
package list;

/** A list row that names the kind of view it is shown in. */
public interface ViewTypeItem {
    int getViewType();
}

/*
 * Cannot be made on its own; title is the one field every row shares.
 */
package resultdata;

/** A row of the result page's list. */
public abstract class ResultItem {
    public String title;
}

/*
 * An immutable pair of strings set once in the constructor; null values pass through unchecked.
 */
package safety;

/** One row of the safety check's result: what was checked and what it found or offers. */
public final class SafetyItem {
    public final String title;
    public final String content;

    public SafetyItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}

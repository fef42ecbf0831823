package listener;

public class DeleteListener {
    /** Told when a list row comes into view. */
    public interface ItemListener {
        void onItemShown(int pos);
    }
}

/*
 * RewardDialog.show sets running; the one holder instance starts false.
 */
package reward;

/**
 * Whether the new-user reward dialog is up.
 */
public final class RewardState {
    public static final class Holder {
        public static final RewardState INSTANCE = new RewardState();
    }

    public boolean running;
}

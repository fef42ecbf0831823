/*
 * Serves as NetRequest's callback: params sends the user id, and onResult parses the answer into
 * the public fields, then hands itself to the listener with a success flag.
 */
package reward;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import net.NetRequest;

/**
 * The new-user reward the app server grants a user: its type, and the amount and money it is worth.
 */
public final class RewardCallback implements NetRequest.Callback {
    public final String userId;
    public final RewardListener listener;
    public int type;
    public int amount;
    public double money;

    public RewardCallback(String userId, RewardListener listener) {
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Pair<String, Object>[] params() {
        return new Pair[]{new Pair<>("user_id", userId)};
    }

    @Override
    public void onResult(String data) {
        // A null answer means the request failed, so parsing is skipped.
        boolean success = data != null;
        if (success) {
            try {
                JSONObject reward = new JSONObject(data);
                // The opt getters don't throw on missing keys: type and amount fall back to 0 and
                // money to NaN, so an answer with missing keys still counts as success.
                type = reward.optInt("type");
                amount = reward.optInt("amount");
                money = reward.optDouble("money");
            } catch (JSONException e) {
                success = false;
            }
        }
        // The listener is called on every answer, success or not, on the main thread where
        // NetRequest posts the result.
        listener.showRewardDialog(success, this);
    }
}

package reward;

/**
 * RewardCallback calls it once per answer, passing itself as rewardInfo.
 */
public interface RewardListener {
    void showRewardDialog(boolean success, RewardCallback rewardInfo);
}

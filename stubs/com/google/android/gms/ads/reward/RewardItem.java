// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads.reward;

/** The reward of a watched rewarded ad. */
public class RewardItem {
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}

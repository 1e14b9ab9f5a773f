// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads.reward;

/** RewardItem under the obfuscated name BattleScreen2 uses. */
public class a extends RewardItem {
    public a(int amount) {
        super(amount);
    }
}

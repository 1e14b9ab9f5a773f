// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * A rewarded video ad: a load reports loaded only when a test made an ad available, and no fill (3)
 * otherwise; showing a loaded ad reports opened, started, completed, the reward and closed.
 */
public class RewardedVideoAd {
    /** The reward of one watched ad, as the ad unit's name (Free_100_coins) says. */
    public static final int REWARD_AMOUNT = 100;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** Sets the listener (obfuscated name of setRewardedVideoAdListener). */
    public void a(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad (obfuscated name of loadAd). */
    public void a(String adUnitId, AdRequest request) {
        loaded = MobileAds.isTestAdAvailable();
        if (listener != null) {
            if (loaded)
                listener.a();
            else
                listener.a(3);
        }
    }

    /** Whether an ad is loaded (obfuscated name of isLoaded). */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad (obfuscated name of show). */
    public void b() {
        if (!loaded)
            return;
        loaded = false;
        if (listener != null) {
            listener.b();
            listener.c();
            listener.f();
            listener.a(new RewardItem(REWARD_AMOUNT));
            listener.d();
        }
    }

    /** Pause (obfuscated name of pause). */
    public void a(Context context) {
    }

    /** Resume (obfuscated name of resume). */
    public void b(Context context) {
    }

    /** Destroy (obfuscated name of destroy). */
    public void c(Context context) {
    }
}

// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * No ad network is reached: every ad reports that none loaded, unless a test has called
 * setTestAdAvailable(true) before the ad is loaded.
 */
public final class MobileAds {
    static boolean testAdAvailable;

    private MobileAds() {
    }

    /** Test-only: makes later ad loads succeed (true) or fail with no fill (false, the default). */
    public static void setTestAdAvailable(boolean available) {
        testAdAvailable = available;
    }

    public static boolean isTestAdAvailable() {
        return testAdAvailable;
    }

    public static void initialize(Context context, String applicationId) {
    }

    /** The rewarded video ad of this context. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}

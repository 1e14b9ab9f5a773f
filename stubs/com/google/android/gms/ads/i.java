// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;

/** MobileAds under the obfuscated name BattleScreen2 uses. */
public final class i {
    private i() {
    }

    /** The rewarded video ad of this context. */
    public static b a(Context context) {
        return new b();
    }
}

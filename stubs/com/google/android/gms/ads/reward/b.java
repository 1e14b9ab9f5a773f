// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/** RewardedVideoAd under the obfuscated name BattleScreen2 uses, with the listener c; same behaviour. */
public class b {
    private c listener;
    private boolean loaded;

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, AdRequest request) {
        loaded = MobileAds.isTestAdAvailable();
        if (listener != null) {
            if (loaded)
                listener.a();
            else
                listener.a(3);
        }
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded)
            return;
        loaded = false;
        if (listener != null) {
            listener.b();
            listener.c();
            listener.f();
            listener.a(new a(RewardedVideoAd.REWARD_AMOUNT));
            listener.d();
        }
    }

    public void a(Context context) {
    }

    public void b(Context context) {
    }

    public void c(Context context) {
    }
}

// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

import android.content.Context;

/** InterstitialAd under the obfuscated name BattleScreen2 uses. */
public class h extends InterstitialAd {
    public h(Context context) {
        super(context);
    }
}

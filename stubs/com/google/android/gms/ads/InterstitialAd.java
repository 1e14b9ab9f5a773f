// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loaded only when a test made one available; showing it uses it up. */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = MobileAds.testAdAvailable;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}

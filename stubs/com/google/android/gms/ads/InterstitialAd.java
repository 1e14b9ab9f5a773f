// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loaded only when a test made one available; showing it uses it up. */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id (obfuscated name of setAdUnitId). */
    public void a(String adUnitId) {
    }

    /** Loads an ad (obfuscated name of loadAd). */
    public void a(AdRequest request) {
        loaded = MobileAds.testAdAvailable;
    }

    /** Whether an ad is loaded (obfuscated name of isLoaded). */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad (obfuscated name of show). */
    public void b() {
        loaded = false;
    }
}

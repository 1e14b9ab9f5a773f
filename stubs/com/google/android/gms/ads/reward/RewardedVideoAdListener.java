// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads.reward;

/** Rewarded ad events, by their obfuscated names. */
public interface RewardedVideoAdListener {
    /** Loaded. */
    void a();

    /** Failed to load, with an error code. */
    void a(int errorCode);

    /** Rewarded. */
    void a(RewardItem reward);

    /** Opened. */
    void b();

    /** Started. */
    void c();

    /** Closed. */
    void d();

    /** Left the application. */
    void e();

    /** Completed. */
    void f();
}

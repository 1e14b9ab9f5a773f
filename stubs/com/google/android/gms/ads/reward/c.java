// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads.reward;

/** RewardedVideoAdListener under the obfuscated name BattleScreen2 uses. */
public interface c {
    /** Loaded. */
    void a();

    /** Failed to load, with an error code. */
    void a(int errorCode);

    /** Rewarded. */
    void a(a reward);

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

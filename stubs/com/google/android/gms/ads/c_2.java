// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

/** AdRequest under the obfuscated name BattleScreen2 uses. */
public class c_2 extends AdRequest {
    c_2() {
    }

    /** AdRequest.Builder under its obfuscated name. */
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}

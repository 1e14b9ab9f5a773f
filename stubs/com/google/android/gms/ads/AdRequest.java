// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        /** Builds the request (obfuscated name of build). */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}

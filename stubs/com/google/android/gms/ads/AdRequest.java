// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

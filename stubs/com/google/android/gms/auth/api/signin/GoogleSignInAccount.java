// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.auth.api.signin;

/** A signed-in player, by name. */
public class GoogleSignInAccount {
    private final String displayName;

    public GoogleSignInAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}

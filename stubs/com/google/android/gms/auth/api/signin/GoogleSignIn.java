// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the signed-in account for the running application: none until the sign-in activity
 * answers with an account (see GoogleSignInApi), none again after signOut().
 */
public final class GoogleSignIn {
    /** Extra of the sign-in activity's result data: the player's name; present = signed in. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    static Context app;
    static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** A new application (a new run or test) starts signed out. */
    static void forApp(Context context) {
        Context a = context.getApplicationContext();
        if (a != app) {
            app = a;
            account = null;
        }
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        forApp(activity);
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        forApp(context);
        return account;
    }
}

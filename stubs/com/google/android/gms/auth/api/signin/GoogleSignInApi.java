// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/** Reads the answer of the sign-in activity started with GoogleSignInClient.getSignInIntent(). */
public class GoogleSignInApi {

    /**
     * Sign-in succeeds when the result data carries the extra GoogleSignIn.EXTRA_ACCOUNT (the player's
     * name). Any other answer (cancelled: no data, or no such extra) fails with status 12501.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(GoogleSignIn.EXTRA_ACCOUNT);
        if (name == null)
            return new GoogleSignInResult(null, new Status(12501, null));
        GoogleSignIn.account = new GoogleSignInAccount(name);
        return new GoogleSignInResult(GoogleSignIn.account, new Status(0, null));
    }
}

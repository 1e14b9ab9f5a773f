// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** No invitation ever arrives by itself. */
public class InvitationsClient {
    InvitationsClient() {
    }

    public void registerInvitationCallback(InvitationCallback callback) {
    }

    public void unregisterInvitationCallback(InvitationCallback callback) {
    }

    public Task<Intent> getInvitationInboxIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_INVITATIONS"));
    }
}

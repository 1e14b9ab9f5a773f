// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Popups have nowhere to show here; the activation hint is empty (not started from an invitation) unless a test fills it. */
public class GamesClient {
    /** Test-only: what the game was started with, e.g. an invitation under Multiplayer.EXTRA_INVITATION. */
    public final Bundle activationHint = new Bundle();

    GamesClient() {
    }

    public void setGravityForPopups(int gravity) {
    }

    public void setViewForPopups(View view) {
    }

    public Task<Bundle> getActivationHint() {
        return Tasks.forResult(activationHint);
    }
}

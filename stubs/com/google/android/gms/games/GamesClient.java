// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Popups have nowhere to show here; the activation hint is always empty (not started from an invitation). */
public class GamesClient {
    GamesClient() {
    }

    public void setGravityForPopups(int gravity) {
    }

    public void setViewForPopups(View view) {
    }

    public Task<Bundle> getActivationHint() {
        return Tasks.forResult(new Bundle());
    }
}

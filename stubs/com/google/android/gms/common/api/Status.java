// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.common.api;

/** A status code with an optional message. */
public class Status {
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}

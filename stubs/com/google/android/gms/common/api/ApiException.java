// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.common.api;

/** A failed call, carrying its status code. */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

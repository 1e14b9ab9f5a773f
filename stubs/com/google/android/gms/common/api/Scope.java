// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.common.api;

/** An access scope, by name. */
public class Scope {
    private final String name;

    public Scope(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

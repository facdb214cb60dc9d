/*
 * Keeps a name and a body exactly as given.
 */
package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal class of Play services measurement (play-services-measurement, which
 * no registry serves; the name is the shrunk one app/measurement uses): a named function entry,
 * of which app/measurement calls only the constructor.
 */
public final class td {
    public final String name;
    public final Object body;

    public td(String name, Object body) {
        this.name = name;
        this.body = body;
    }
}

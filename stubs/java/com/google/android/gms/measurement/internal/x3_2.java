/*
 * Keeps the given source and package name, with no checks.
 */
package com.google.android.gms.measurement.internal;

/**
 * Stand-in for an internal class of Play services measurement (play-services-measurement, which
 * no registry serves; the name is the shrunk one app/measurement uses): the app-metadata source of
 * one package, of which app/measurement calls only the constructor.
 */
public final class x3_2 {
    public final d4_2 source;
    public final String packageName;

    public x3_2(d4_2 source, String packageName) {
        this.source = source;
        this.packageName = packageName;
    }
}

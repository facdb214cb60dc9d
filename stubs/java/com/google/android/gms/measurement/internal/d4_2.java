package com.google.android.gms.measurement.internal;

/**
 * Stand-in for an internal class of Play services measurement (play-services-measurement, which
 * no registry serves; the name is the shrunk one app/measurement uses). It is only named as a type,
 * so it has no members: the source that app/measurement's AppMetadataCallable hands to x3_2.
 */
public final class d4_2 {
}

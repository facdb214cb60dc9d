package com.google.android.gms.measurement.internal;

/**
 * Stand-in for an internal class of Play services measurement (play-services-measurement, which
 * no registry serves; the name is the shrunk one app/measurement uses). It is only named as a type,
 * so it has no members: the app info that most calls of app/measurement's MeasurementService take.
 */
public final class n9_2 {
}

package com.google.android.gms.measurement.internal;

/**
 * Stand-in for an internal class of Play services measurement (play-services-measurement, which
 * no registry serves; the name is the shrunk one app/measurement uses). It is only named as a type,
 * so it has no members: the event parameters that app/measurement's MeasurementService.logEvent
 * takes.
 */
public final class v_2 {
}

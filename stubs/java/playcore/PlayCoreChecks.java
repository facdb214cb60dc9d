/*
 * A static null check only; the private constructor blocks instances.
 */
package playcore;

/**
 * Stand-in for the Play Core asset-delivery library's internal argument checks (no registry serves
 * asset-delivery): the one member app/assetpack calls.
 */
public final class PlayCoreChecks {
    private PlayCoreChecks() {
    }

    /** Returns the reference; throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

/*
 * Immutable value carrying an OS release string, a code name and a rooted flag behind the
 * StaticSessionData.OsData accessors. The constructor rejects null strings, so equals, hashCode
 * and toString use both without null checks.
 */
package device.os;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/**
 * Immutable OS description. equals() compares through the OsData accessors, so any OsData with the
 * same release, code name and root flag counts as equal, whatever its class.
 */
final class OsData extends StaticSessionData.OsData {
    private final boolean isRooted;
    private final String osCodeName;
    private final String osRelease;

    OsData(String osRelease, String osCodeName, boolean isRooted) {
        // The checks run in order, so when both strings are null the exception names osRelease.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StaticSessionData.OsData) {
            StaticSessionData.OsData osInfo = (StaticSessionData.OsData) obj;
            // Compares against the other object's accessors rather than its fields, so another
            // implementation with equal release, code name and flag also matches.
            return this.osRelease.equals(osInfo.osRelease()) && this.osCodeName.equals(osInfo.osCodeName()) && this.isRooted == osInfo.isRooted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by XOR and then multiplied by 1000003, release first; the flag
        // adds 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    @Override // StaticSessionData.OsData
    public boolean isRooted() {
        return this.isRooted;
    }

    @Override // StaticSessionData.OsData
    public String osCodeName() {
        return this.osCodeName;
    }

    @Override // StaticSessionData.OsData
    public String osRelease() {
        return this.osRelease;
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }
}

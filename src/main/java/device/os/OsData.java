package device.os;

import device.os.SessionData.OsInfo;

/**
 * Immutable OS description. equals() compares through the OsInfo getters, so any OsInfo with the
 * same release, code name and root flag counts as equal, whatever its class.
 */
final class OsData extends OsInfo {
    private final boolean isRooted;
    private final String osCodeName;
    private final String osRelease;

    OsData(String osRelease, String osCodeName, boolean isRooted) {
        // Both strings are rejected when null, so equals, hashCode and toString never have to
        // handle null fields.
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
        if (obj instanceof OsInfo) {
            OsInfo osInfo = (OsInfo) obj;
            return this.osRelease.equals(osInfo.getOsRelease()) && this.osCodeName.equals(osInfo.getOsCodeName()) && this.isRooted == osInfo.isRooted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are mixed with the multiplier 1000003. 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    @Override // SessionData.OsInfo
    public boolean isRooted() {
        return this.isRooted;
    }

    @Override // SessionData.OsInfo
    public String getOsCodeName() {
        return this.osCodeName;
    }

    @Override // SessionData.OsInfo
    public String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }
}

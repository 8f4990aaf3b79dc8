/*
 * Immutable value for a history-read permission: a group, granted and enabled flags, and an
 * optional limit instant. The group must be non-null, while historicLimitDate may be null and
 * equals, hashCode and toString each handle that case.
 */
package unnamed;

import java.time.Instant;

public final class HistoryReadPermissionItem {
    public final PermissionGroup permissionGroup;
    public final boolean isGranted;
    public final boolean isEnabled;
    /**
     * Nullable: null equals only null, hashes as 0 and prints as null.
     */
    public final Instant historicLimitDate;

    public HistoryReadPermissionItem(PermissionGroup permissionGroup, boolean isGranted, boolean isEnabled,
            Instant historicLimitDate) {
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        this.isGranted = isGranted;
        this.isEnabled = isEnabled;
        this.historicLimitDate = historicLimitDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HistoryReadPermissionItem) {
            HistoryReadPermissionItem other = (HistoryReadPermissionItem) o;
            if (permissionGroup.equals(other.permissionGroup) && isGranted == other.isGranted
                    && isEnabled == other.isEnabled) {
                Instant historicLimitDate = this.historicLimitDate;
                Instant otherHistoricLimitDate = other.historicLimitDate;
                // Items with the same group and flags are equal only when both dates are null or
                // the dates are equal by Instant.equals.
                if (historicLimitDate == null ? otherHistoricLimitDate == null
                        : historicLimitDate.equals(otherHistoricLimitDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = permissionGroup.hashCode() ^ 0xf4243;
        Instant instant = this.historicLimitDate;
        int instantHash = instant == null ? 0 : instant.hashCode();
        // The fold runs in order: group hash XOR 1000003, then times 1000003 XOR 1231 or 1237 for
        // isGranted, the same for isEnabled, then times 1000003 XOR the date hash.
        return ((hashCode * 1000003 ^ (isGranted ? 1231 : 1237)) * 1000003 ^ (isEnabled ? 1231 : 1237)) * 1000003
                ^ instantHash;
    }

    @Override
    public final String toString() {
        Instant historicLimitDate = this.historicLimitDate;
        String permissionGroup = this.permissionGroup.toString();
        // String.valueOf is used because the date can be null; it yields the text null instead of
        // throwing.
        String valueOf = String.valueOf(historicLimitDate);
        return "HistoryReadPermissionItem{permissionGroup=" + permissionGroup + ", isGranted=" + isGranted
                + ", isEnabled=" + isEnabled + ", historicLimitDate=" + valueOf + "}";
    }

    public HistoryReadPermissionItem() {
        throw null;
    }
}

/*
 * Immutable value for a history-read permission row: a permission group, whether its switch is on,
 * and an optional historic limit date, compared and hashed over all three.
 */
package unnamed;

import java.time.Instant;

public final class HistoryReadPermissionItem2 {

    public final PermissionGroup permissionGroup;
    public final boolean isChecked;
    public final Instant historicLimitDate;

    public HistoryReadPermissionItem2(PermissionGroup permissionGroup, boolean isChecked, Instant historicLimitDate) {
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        this.isChecked = isChecked;
        // Unlike the group, the date may be null; equals, hashCode and toString each handle that
        // case.
        this.historicLimitDate = historicLimitDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HistoryReadPermissionItem2) {
            HistoryReadPermissionItem2 other = (HistoryReadPermissionItem2) o;
            if (permissionGroup.equals(other.permissionGroup) && isChecked == other.isChecked) {
                Instant date = this.historicLimitDate;
                Instant otherDate = other.historicLimitDate;
                // Two null dates count as equal; a null and a non-null date do not.
                if (date == null ? otherDate == null : date.equals(otherDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = permissionGroup.hashCode() ^ 0xf4243;
        Instant date = this.historicLimitDate;
        int dateHash = date == null ? 0 : date.hashCode();
        // Chains the three fields with the same prime multiplier; a null date contributes 0, and
        // the boolean contributes 1231 when checked or 1237 when not.
        return (i * 1000003 ^ (true != isChecked ? 1237 : 1231)) * 1000003 ^ dateHash;
    }

    @Override
    public final String toString() {
        Instant date = this.historicLimitDate;
        String group = permissionGroup.toString();
        // String.valueOf prints a missing date as the text null instead of throwing.
        String dateText = String.valueOf(date);
        return "HistoryReadPermissionItem{permissionGroup=" + group + ", isChecked=" + isChecked + ", historicLimitDate=" + dateText + "}";
    }

    public HistoryReadPermissionItem2() {
        throw null;
    }
}

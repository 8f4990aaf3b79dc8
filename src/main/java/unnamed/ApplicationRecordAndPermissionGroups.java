/*
 * Immutable value pair of an application record and its permission-group list, with value
 * equality, a matching hash and a readable text form. The constructor rejects null for either
 * field, so equals, hashCode and toString can dereference both without null checks.
 */
package unnamed;

/**
 * Pairs an {@link ApplicationInfoRecord} with its permission groups.
 */
public final class ApplicationRecordAndPermissionGroups {

    public final ApplicationInfoRecord applicationInfoRecord;
    public final ImmutableList permissionGroups;


    /**
     * The record is checked first, so when both arguments are null the message names
     * applicationInfoRecord.
     */
    public ApplicationRecordAndPermissionGroups(ApplicationInfoRecord record, ImmutableList immutableList) {
        if (record == null) {
            throw new NullPointerException("Null applicationInfoRecord");
        } else {
            this.applicationInfoRecord = record;
            if (immutableList == null) {
                throw new NullPointerException("Null permissionGroups");
            } else {
                this.permissionGroups = immutableList;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean result = false;
        if (obj instanceof ApplicationRecordAndPermissionGroups) {
            ApplicationRecordAndPermissionGroups copy = (ApplicationRecordAndPermissionGroups) obj;
            final ApplicationInfoRecord applicationInfoRecord = this.applicationInfoRecord;
            if (applicationInfoRecord.equals(copy.applicationInfoRecord)) {
                final ImmutableList list = this.permissionGroups;
                // The list is compared through Preconditions2.equal while the record uses its own
                // equals; both must match for a true result.
                if (Preconditions2.equal(list, copy.permissionGroups)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        final ApplicationInfoRecord applicationInfoRecord = this.applicationInfoRecord;
        // Since * binds tighter than ^, this is ((recordHash ^ 0xf4243) * 1000003) ^ groupsHash,
        // and 0xf4243 equals 1000003.
        return (applicationInfoRecord.hashCode() ^ 0xf4243) * 1000003 ^ this.permissionGroups.hashCode();
    }

    @Override
    public final String toString() {
        // Produces ApplicationRecordAndPermissionGroups{applicationInfoRecord=<record>,
        // permissionGroups=<groups>}.
        final StringBuilder sb = new StringBuilder("ApplicationRecordAndPermissionGroups{");
        final String recordText = this.applicationInfoRecord.toString();
        final String groupsText = this.permissionGroups.toString();
        sb.append("applicationInfoRecord");
        sb.append("=");
        sb.append(recordText);
        sb.append(", ");
        sb.append("permissionGroups");
        sb.append("=");
        sb.append(groupsText);
        sb.append("}");
        return sb.toString();
    }

    public ApplicationRecordAndPermissionGroups() {
        throw null;
    }
}

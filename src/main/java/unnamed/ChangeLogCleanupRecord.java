/*
 * Immutable value pairing a ChangeLog row id with an instant, with value-based equals, hashCode
 * and toString.
 */
package unnamed;

import java.time.Instant;

// An internal struct to keep track of a row in the ChangeLog table and its corresponding instant time.
public final class ChangeLogCleanupRecord {

    public final long changeLogRowId;
    public final Instant instantTime;

    public ChangeLogCleanupRecord(long rowId, Instant instantTime) {
        this.changeLogRowId = rowId;
        // Only instantTime is checked; a null there throws at construction, so equals and hashCode
        // can call its methods without a guard.
        if (instantTime == null) {
            throw new NullPointerException("Null instantTime");
        } else {
            this.instantTime = instantTime;
        }
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }

        if (that instanceof ChangeLogCleanupRecord) {
            ChangeLogCleanupRecord obj = (ChangeLogCleanupRecord) that;
            return this.changeLogRowId == obj.changeLogRowId
                    && this.instantTime.equals(obj.instantTime);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.changeLogRowId;
        // Folds the 64-bit id into 32 bits by XOR of its halves; for example id 4294967297
        // (0x100000001) gives 0x100000000, which casts to 0, the same as id 0.
        int hashed = (int) (l ^ (l >>> 32L));

        return ((hashed ^ 1000003) * 1000003) ^ this.instantTime.hashCode();
    }

    @Override
    public final String toString() {
        String timeString = this.instantTime.toString();
        StringBuilder sb = new StringBuilder("ChangeLogCleanupRecord{changeLogRowId=");
        sb.append(this.changeLogRowId);
        sb.append(", instantTime=");
        sb.append(timeString);
        sb.append("}");
        return sb.toString();
    }
}

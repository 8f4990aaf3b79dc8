/*
 * Immutable value for a ChangeLog row with its row id, data type id, optional origin node and
 * ModificationType, compared over all four fields. toUpsertRows maps a collection into a set.
 */
package unnamed;

import java.util.Optional;

import java.util.Collection;

// Represents an upsert row in the ChangeLog Table.
public final class UpsertRow {
    public final long rowId;
    public final int dataTypeId;
    public final Optional originNodeId;
    public final ModificationType modificationType;

    /**
     * originNodeId is checked before modificationType; unlike DeletedRow, the primitive fields are
     * assigned before any check runs, though a throw still aborts construction.
     */
    public UpsertRow(long rowId, int dataTypeId, Optional originNodeId, ModificationType modificationType) {
        this.rowId = rowId;
        this.dataTypeId = dataTypeId;
        if (originNodeId == null) {
            throw new NullPointerException("Null originNodeId");
        }
        this.originNodeId = originNodeId;
        if (modificationType == null) {
            throw new NullPointerException("Null modificationType");
        }
        this.modificationType = modificationType;
    }

    public static ImmutableIntSet toUpsertRows(Collection collection) {
        // Same shape as DeletedRow.toDeletedRows but with FunctionSwitch(12); the cast to
        // ImmutableIntSet throws ClassCastException if the collector yields another type.
        return (ImmutableIntSet) collection.stream().map(new FunctionSwitch(12))
                .collect(ImmutableSetCollector.TO_SET);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof UpsertRow)) {
            return false;
        }

        UpsertRow upsertRow = (UpsertRow) obj;
        // modificationType is an enum, so equals here is identity on the constant.
        return this.rowId == upsertRow.rowId
                && this.dataTypeId == upsertRow.dataTypeId
                && this.originNodeId.equals(upsertRow.originNodeId)
                && this.modificationType.equals(upsertRow.modificationType);
    }

    @Override
    public final int hashCode() {
        long rowId = this.rowId;
        int rowIdHash = (int) (rowId ^ (rowId >>> 32));
        int originNodeHash = this.originNodeId.hashCode();

        // Starts from the folded row id, then XORs and multiplies by 1000003 for dataTypeId,
        // originNodeId and modificationType in turn; enum hashCode is identity-based, so this hash
        // can differ between runs for the same values.
        return (
                (((
                        ((rowIdHash ^ 1000003) * 1000003) ^ this.dataTypeId)
                ) * 1000003) ^ originNodeHash)
               * 1000003 ^ this.modificationType.hashCode();
    }

    @Override
    public final String toString() {
        ModificationType modificationType = this.modificationType;
        String originNodeId = this.originNodeId.toString();
        String modificationTypeStr = modificationType.toString();

        StringBuilder sb = new StringBuilder("UpsertRow{rowId=");
        sb.append(this.rowId);
        sb.append(", dataTypeId=");
        sb.append(this.dataTypeId);
        sb.append(", originNodeId=");
        sb.append(originNodeId);
        sb.append(", modificationType=");
        sb.append(modificationTypeStr);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Immutable value for a deleted ChangeLog row, identified by UUID, with its data type id and an
 * optional origin node. toDeletedRows maps a collection element by element into a set.
 */
package unnamed;

import java.util.Optional;

import java.util.Collection;
import java.util.UUID;

// Represents a deleted row in the ChangeLog Table.
public final class DeletedRow {

    // UUID of the deleted row.
    public final UUID uid;
    // DataType of the deleted row.
    public final int dataTypeId;
    // Origin node id of the deleted row.
    public final Optional originNodeId;

    /**
     * uid is checked first, so if both objects are null the message names uid; dataTypeId is
     * primitive and is not validated.
     */
    public DeletedRow(UUID uid, int dataTypeId, Optional originNodeId) {
        if (uid != null) {
            this.uid = uid;
            this.dataTypeId = dataTypeId;
            if (originNodeId != null) {
                this.originNodeId = originNodeId;
                return;
            }
            throw new NullPointerException("Null originNodeId");
        }
        throw new NullPointerException("Null uid");
    }

    /**
     * Maps every element with FunctionSwitch(11), collects through ImmutableSetCollector.TO_SET
     * and casts the result to ImmutableIntSet, so the collector's output must be of that type or a
     * ClassCastException is thrown; an empty collection goes through the same path.
     */
    public static ImmutableIntSet toDeletedRows(Collection collection) {
        return (ImmutableIntSet) collection.stream()
                .map(new FunctionSwitch(11))
                .collect(ImmutableSetCollector.TO_SET);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof DeletedRow) {
            DeletedRow deletedRow = (DeletedRow) obj;
            // originNodeId is compared as an Optional, so an empty one equals only another empty
            // one.
            return this.uid.equals(deletedRow.uid)
                    && this.dataTypeId == deletedRow.dataTypeId
                    && this.originNodeId.equals(deletedRow.originNodeId);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode =
                this.uid.hashCode() ^ 1000003;

        return ((hashCode * 1000003) ^ this.dataTypeId)
                * 1000003 ^ this.originNodeId.hashCode();
    }

    @Override
    public final String toString() {
        Optional originNodeId = this.originNodeId;
        String uidString = this.uid.toString();
        String originNodeIdString = originNodeId.toString();

        StringBuilder sb = new StringBuilder("DeletedRow{uid=");
        sb.append(uidString);
        sb.append(", dataTypeId=");
        sb.append(this.dataTypeId);
        sb.append(", originNodeId=");
        sb.append(originNodeIdString);
        sb.append("}");
        return sb.toString();
    }
}

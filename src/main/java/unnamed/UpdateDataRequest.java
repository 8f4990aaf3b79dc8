/*
 * Holds three lists as an immutable value compared and hashed by all three. It has no parceling
 * and is produced by UpdateRequestBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class UpdateDataRequest {
    public final List rows;
    public final List values;
    public final List groups;

    /**
     * Each list is wrapped as an unmodifiable view. A null list makes Collections.unmodifiableList
     * throw.
     */
    public UpdateDataRequest(List rows, List values, List groups) {
        this.rows = Collections.unmodifiableList(rows);
        this.values = Collections.unmodifiableList(values);
        this.groups = Collections.unmodifiableList(groups);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDataRequest)) {
            return false;
        }
        UpdateDataRequest other = (UpdateDataRequest) obj;
        return Objects.equals(rows, other.rows) && Objects.equals(values, other.values) && Objects.equals(groups, other.groups);
    }

    public final int hashCode() {
        return Objects.hash(rows, values, groups);
    }
}

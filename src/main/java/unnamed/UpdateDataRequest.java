package unnamed;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.List;

/**
 * Holds three read-only lists. Equality is element-wise and ordered across rows, values and
 * groups, matching hashCode. Unlike the drv types here, it has no parcel form.
 */
public final class UpdateDataRequest {
    public final List rows;
    public final List values;
    public final List groups;

    public UpdateDataRequest(List rows, List values, List groups) {
        this.rows = DesugarCollections.unmodifiableList(rows);
        this.values = DesugarCollections.unmodifiableList(values);
        this.groups = DesugarCollections.unmodifiableList(groups);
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

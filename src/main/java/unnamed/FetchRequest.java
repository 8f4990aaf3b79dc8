/*
 * Immutable value holding filter, ordering and grouping lists with a time interval; equality and
 * hashing compare all four parts.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

/**
 * Holds the filters, orderings, groupings and time interval of a fetch.
 */
public final class FetchRequest {
    public final List filters;

    public final List orderings;

    public final List groupings;

    /**
     * May be null when the request is built directly; FetchRequestBuilder.build rejects a missing
     * one and checks the lists when it is open-ended.
     */
    public final TimeInterval timeSpec;

    /**
     * Constructs the request, keeping unmodifiable views of the given lists.
     */
    public FetchRequest(
        List filters, List orderings, List groupings, TimeInterval timeSpec) {
        // Each list must be non-null, or Collections.unmodifiableList throws NullPointerException;
        // later changes to the callers' lists still show through.
        this.filters = Collections.unmodifiableList(filters);
        this.orderings = Collections.unmodifiableList(orderings);
        this.groupings = Collections.unmodifiableList(groupings);
        this.timeSpec = timeSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchRequest)) {
            return false;
        }

        FetchRequest that = (FetchRequest) o;
        return Objects.equals(filters, that.filters)
            && Objects.equals(orderings, that.orderings)
            && Objects.equals(groupings, that.groupings)
            && Objects.equals(timeSpec, that.timeSpec);
    }

    @Override
    public int hashCode() {
        // Uses the same four values as equals, so equal requests hash alike.
        return Objects.hash(filters, orderings, groupings, timeSpec);
    }
}

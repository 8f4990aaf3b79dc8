/*
 * Immutable value that carries the outcome of a subtype data replacement: the UUIDs of deleted
 * sleep stages and the row ids of inserted ones. The constructor rejects a null for either list,
 * so equals, hashCode and toString use both fields without null checks.
 */
package unnamed;

public final class ReplaceSubtypeDataResult
{
    public final ImmutableList deletedSleepStageUuids;
    public final ImmutableList insertedSleepStageRowIds;
    
    public ReplaceSubtypeDataResult(final ImmutableList deletedSleepStageUuids, final ImmutableList insertedSleepStageRowIds) {
        if (deletedSleepStageUuids == null) {
            throw new NullPointerException("Null deletedSleepStageUuids");
        }
        this.deletedSleepStageUuids = deletedSleepStageUuids;
        // The first list is already assigned at this point, but the throw below still aborts
        // construction, so no instance escapes with a null field.
        if (insertedSleepStageRowIds != null) {
            this.insertedSleepStageRowIds = insertedSleepStageRowIds;
            return;
        }
        throw new NullPointerException("Null insertedSleepStageRowIds");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReplaceSubtypeDataResult) {
            final ReplaceSubtypeDataResult replaceSubtypeDataResult = (ReplaceSubtypeDataResult)o;
            if (Preconditions2.equal(this.deletedSleepStageUuids, replaceSubtypeDataResult.deletedSleepStageUuids) && Preconditions2.equal(this.insertedSleepStageRowIds, replaceSubtypeDataResult.insertedSleepStageRowIds)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier. The int arithmetic wraps: if both list hashes
        // were 0, the result would be 1000003 * 1000003 wrapped to -721379959.
        return (this.deletedSleepStageUuids.hashCode() ^ 0xF4243) * 1000003 ^ this.insertedSleepStageRowIds.hashCode();
    }
    
    @Override
    public final String toString() {
        final ImmutableList insertedSleepStageRowIds = this.insertedSleepStageRowIds;
        return "ReplaceSubtypeDataResult{deletedSleepStageUuids=" + this.deletedSleepStageUuids + ", insertedSleepStageRowIds=" + insertedSleepStageRowIds + "}";
    }
    
    public ReplaceSubtypeDataResult() {
        throw null;
    }
}

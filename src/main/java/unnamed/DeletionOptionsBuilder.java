package unnamed;

import java.util.Collection;
import java.util.Optional;

/**
 * Builds the DeletionOptions of one delete: the time range is required; the data types, the
 * package whose data goes and the origin node are optional.
 */
public final class DeletionOptionsBuilder {
    private TimeInterval timeSpec;
    private Optional dataTypes = Optional.empty();
    private Optional packageName = Optional.empty();
    private Optional originNodeId = Optional.empty();

    public DeletionOptionsBuilder() {
    }

    /** Both arguments are unused; callers pass null. Same as the no-argument constructor. */
    public DeletionOptionsBuilder(Object unused, Object unusedToo) {
    }

    /** Starts from the values of existing options. */
    public DeletionOptionsBuilder(DeletionOptions options) {
        this.timeSpec = options.timeSpec;
        this.dataTypes = options.dataTypes;
        this.packageName = options.packageName;
        this.originNodeId = options.originNodeId;
    }

    public final void setTimeSpec(TimeInterval timeSpec) {
        timeSpec.getClass();
        this.timeSpec = timeSpec;
    }

    public final void setDataTypes(Optional dataTypes) {
        dataTypes.getClass();
        this.dataTypes = dataTypes;
    }

    public final void setDataTypes(Collection dataTypes) {
        this.dataTypes = Optional.of(ImmutableList.copyOf(dataTypes));
    }

    public final void setPackageName(String packageName) {
        this.packageName = Optional.ofNullable(packageName);
    }

    public final void setOriginNodeId(Optional originNodeId) {
        originNodeId.getClass();
        this.originNodeId = originNodeId;
    }

    public final DeletionOptions build() {
        Preconditions2.checkState(this.timeSpec != null, "Missing required properties: timeSpec");
        return new DeletionOptions(this.timeSpec, this.dataTypes, this.packageName, this.originNodeId);
    }
}

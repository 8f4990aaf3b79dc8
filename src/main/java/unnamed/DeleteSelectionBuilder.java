package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a DataTypeSelection: the time range to delete in and the data types, kept by registry name in the
 * order they are added.
 */
public final class DeleteSelectionBuilder {
    public TimeInterval timeSpec;
    private final List dataTypes = new ArrayList();

    public DeleteSelectionBuilder() {}

    /** The argument is ignored; this behaves like the no-arg constructor. */
    public DeleteSelectionBuilder(byte[] unused) {}

    /** Kept under the name the selection's reader looks it up by (a series type without "Series"). */
    public final void addDataType(DataTypeDefinition dataType) {
        this.dataTypes.add(DataTypeRegistry.stripSeriesSuffix(dataType));
    }

    public final DataTypeSelection build() {
        Preconditions2.checkArgument(this.timeSpec != null, "TimeSpec must be set");
        return new DataTypeSelection(this.timeSpec, this.dataTypes);
    }
}

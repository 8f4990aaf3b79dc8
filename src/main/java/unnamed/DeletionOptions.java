/*
 * Immutable value holding the criteria for one deletion: a time interval plus optional data types,
 * package name and origin node id, compared and hashed field by field.
 */
package unnamed;

import java.util.Optional;

public final class DeletionOptions {

    public final TimeInterval timeSpec;
    public final Optional dataTypes;
    public final Optional packageName;
    public final Optional originNodeId;

    public DeletionOptions(TimeInterval timeInterval, Optional dataTypes, Optional packageName, Optional originNodeId) {
        this.timeSpec = timeInterval;
        this.dataTypes = dataTypes;
        this.packageName = packageName;
        this.originNodeId = originNodeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeletionOptions) {
            DeletionOptions that = (DeletionOptions) obj;
            // All four fields must be non-null here and in hashCode, since each is dereferenced;
            // absent values are empty Optionals.
            return this.timeSpec.equals(that.timeSpec) && this.dataTypes.equals(that.dataTypes) && this.packageName.equals(that.packageName) && this.originNodeId.equals(that.originNodeId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order: multiply by 1000003, then XOR the next field's hash,
        // so equal options give equal hashes.
        return (((((this.timeSpec.hashCode() ^ 1000003) * 1000003) ^ this.dataTypes.hashCode()) * 1000003) ^ this.packageName.hashCode()) * 1000003 ^ this.originNodeId.hashCode();
    }

    @Override
    public final String toString() {
        return "DeletionOptions{timeSpec=" + timeSpec + ", dataTypes=" + dataTypes + ", packageName=" + packageName + ", originNodeId=" + originNodeId + "}";
    }

    public DeletionOptions() {
        throw null;
    }
}

/*
 * Pairs one resolved extended data type with a list of entries, exposed through getType and
 * getSubtypes. It is built either from a type name and a list or from a ResultBuilder, and
 * writeToParcel writes only the type name and the list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Collection;
import java.util.List;

public final class DataDeleteResult extends ParcelableBase implements SourceHolder {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);
    public final ExtendedDataType dataType;
    public final List dataPoints;
    /** Spelling some callers use: the data origins, the same list as dataPoints. */
    public final List dataOrigins;

    /**
     * The name must resolve to an ExtendedDataType, or the cast throws ClassCastException. The
     * list is stored as given, without being wrapped.
     */
    public DataDeleteResult(String dataType, List datapoints) {
        this.dataType = (ExtendedDataType)SampleChecks.fromName(dataType);
        this.dataPoints = datapoints;
        this.dataOrigins = this.dataPoints;
    }

    @Override
    public final List getSubtypes() {
        return dataPoints;
    }

    @Override
    public final DataTypeDefinition getType() {
        return dataType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DataDeleteResult)) {
            return false;
        }
        // Compares only the type and dataPoints; dataOrigins needs no check because it is the same
        // list.
        DataDeleteResult dataDeleteResult = (DataDeleteResult)object;
        return Objects.equals(dataType, dataDeleteResult.dataType) && Objects.equals(dataPoints, dataDeleteResult.dataPoints);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, dataPoints);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ExtendedDataType dataType = this.dataType;
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataType.getName());
        ParcelWriter.writeTypedList(parcel, 2, dataPoints);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Takes the type from builder.delegate and the entries from builder.owner. The owner is cast
     * to Collection and passed through ImmutableList.copyOf.
     */
    public DataDeleteResult(ResultBuilder dataDeleteResultBuilder) {
        this.dataType = (ExtendedDataType)dataDeleteResultBuilder.delegate;
        this.dataPoints = ImmutableList.copyOf((Collection) dataDeleteResultBuilder.owner);
        this.dataOrigins = this.dataPoints;
    }
}

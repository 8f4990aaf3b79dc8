/*
 * Pairs one resolved data type with a list of entries, exposed through getType and getSubtypes. It
 * is built either from a type name and a list or from a ResultBuilder. writeToParcel writes only
 * the type name and the list, and equals and hashCode compare just those two values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Collection;
import java.util.List;

public final class DataReadResult extends ParcelableBase implements SourceHolder {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);
    public final DataTypeDefinition dataType;
    public final List dataPoints;

    /**
     * The list is stored as given, so changes the caller makes to it later are visible here and
     * affect equals and hashCode.
     */
    public DataReadResult(String dataType, List dataPoints) {
        this.dataType = SampleChecks.fromName(dataType);
        this.dataPoints = dataPoints;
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
        if (!(object instanceof DataReadResult)) {
            return false;
        }
        DataReadResult dataReadResult = (DataReadResult) object;
        return Objects.equals(dataType, dataReadResult.dataType) && Objects.equals(dataPoints, dataReadResult.dataPoints);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, dataPoints);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        DataTypeDefinition dataTypeDefinition = dataType;
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataTypeDefinition.getName());
        ParcelWriter.writeTypedList(parcel, 2, dataPoints);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Takes the type from builder.delegate and the entries from builder.owner. The owner is cast
     * to Collection and passed through ImmutableList.copyOf.
     */
    public DataReadResult(ResultBuilder dataReadResultBuilder) {
        this.dataType = (DataTypeDefinition) dataReadResultBuilder.delegate;
        this.dataPoints = ImmutableList.copyOf((Collection) dataReadResultBuilder.owner);
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Asks for the minimum, average and maximum of one data type, read only from the given apps (all
 * apps when the list is empty). On a parcel: the type name in field 1, the apps in field 2.
 */
public final class StatisticalAggregateSpec extends ParcelableBase implements SourceHolder {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final DataTypeDefinition dataType;
    /** ApplicationIds of the apps whose data is read. */
    public final List dataPoints;

    public StatisticalAggregateSpec(String dataType, List dataPoints) {
        this(SampleChecks.fromName(dataType), dataPoints);
    }

    public StatisticalAggregateSpec(DataTypeDefinition dataType, List dataPoints) {
        this.dataType = dataType;
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    @Override
    public final DataTypeDefinition getType() {
        return dataType;
    }

    @Override
    public final List getSubtypes() {
        return dataPoints;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StatisticalAggregateSpec)) {
            return false;
        }
        StatisticalAggregateSpec other = (StatisticalAggregateSpec) object;
        return Objects.equals(dataType, other.dataType) && Objects.equals(dataPoints, other.dataPoints);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, dataPoints);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataType.getName());
        ParcelWriter.writeTypedList(parcel, 2, dataPoints);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

/*
 * Pairs a data type, resolved by name or taken from a builder, with a list of its subtypes;
 * dataOrigins and dataPoints refer to that same list. Equality and hashing use only the type and
 * the list, and writeToParcel stores the type's name and the list as fields 1 and 2, the same two
 * values the (String, List) constructor takes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Collection;
import java.util.List;

public final class ApplicationDataSet extends ParcelableBase implements SourceHolder {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public final ApplicationInfo2 applicationInfo;
    public final List dataTypes;
    // Spellings some callers use: the same list as dataTypes (the data origins read).
    public final List dataOrigins;
    public final List dataPoints;

    @Override
    public final DataTypeDefinition getType() {
        return applicationInfo;
    }

    @Override
    public final List getSubtypes() {
        return dataTypes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ApplicationDataSet)) {
            return false;
        }

        ApplicationDataSet applicationdataset = (ApplicationDataSet) obj;

        // dataOrigins and dataPoints are left out because they refer to the same list as
        // dataTypes.
        return Objects.equals(applicationInfo, applicationdataset.applicationInfo) && Objects.equals(dataTypes, applicationdataset.dataTypes);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{applicationInfo, dataTypes});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags){
        int idx = ParcelWriter.beginHeader(out);

        ParcelWriter.writeString(out, 1, applicationInfo.getName());
        ParcelWriter.writeTypedList(out, 2, dataTypes);

        ParcelWriter.endHeader(out, idx);
    }

    public ApplicationDataSet(String name, List list) {
        // The cast throws ClassCastException if the registry returns a definition that is not an
        // ApplicationInfo2.
        applicationInfo = (ApplicationInfo2) DataTypeRegistry.forName(name);
        dataTypes = list;
        dataOrigins = dataTypes;
        dataPoints = dataTypes;
    }

    public ApplicationDataSet(ApplicationDataSetBuilder builder) {
        applicationInfo = (ApplicationInfo2) builder.applicationInfo;
        // The list is taken from the builder through ImmutableList.copyOf, and the two alias
        // fields are pointed at that result.
        dataTypes = ImmutableList.copyOf((Collection) builder.dataTypes);
        dataOrigins = dataTypes;
        dataPoints = dataTypes;
    }
}

/*
 * Carries a list of data type definitions and a list of ids through an Android Parcel, as fields 1
 * and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.stream.Collectors;

import java.util.List;

/** Parcelable wrapper for a list of {@link DataTypeDefinition} objects. */
public final class DataTypeListParcelable extends ParcelableBase {
    public final List<String> dataTypeNames;
    public final List<DataTypeDefinition> dataTypes;
    public final List<String> ids;

    public DataTypeListParcelable(List<DataTypeDefinition> dataTypes, List<String> ids) {
        this.dataTypes = dataTypes;
        this.ids = ids;
        // Names are computed once here by mapping getName over dataTypes. They are not written to
        // the parcel, and a null dataTypes throws NullPointerException at this stream call.
        this.dataTypeNames =
                dataTypes.stream()
                        .map(DataTypeDefinition::getName)
                        .collect(Collectors.toList());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeList(dest, 1, dataTypes);
        ParcelWriter.writeStringList(dest, 2, ids);
        ParcelWriter.finishHeader(dest, start);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);
}

/*
 * Holds one Sample data type and writes it to an Android Parcel as a single field; equality and
 * hash follow that field, null included.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DataTypeHolder extends ParcelableBase {
    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; kind 13
     * selects the creator's branch.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);
    public final Sample dataType;

    public DataTypeHolder(Sample dataType) {
        this.dataType = dataType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DataTypeHolder) {
            DataTypeHolder other = (DataTypeHolder) o;
            return Objects.equals(dataType, other.dataType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(dataType);
    }

    /**
     * The int from startHeader is handed back to finishHeader after the data type is written as
     * field 1, with the caller's flags passed through.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Sample dataType = this.dataType;
        int header = ParcelWriter.startHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, dataType, i);
        ParcelWriter.finishHeader(parcel, header);
    }
}

/*
 * Carries a time interval and a read-only list of data type entries as a Parcelable. It writes the
 * interval as field 1 and the list as field 2, and ParcelCreator type 3 reads them back.
 * getDataTypeList returns a fresh list with each entry mapped through IndexedFunction(5), leaving
 * the stored list unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Objects;
import java.util.stream.Collectors;

import java.util.List;

/** Parcelable that holds a time spec and a list of data type names. */
public final class DataTypeSelection extends ParcelableBase {
    public final TimeInterval timeSpec;
    public final List dataTypes;

    public DataTypeSelection(TimeInterval timeSpec, List dataTypes) {
        this.timeSpec = timeSpec;
        // A null list throws NullPointerException here; the stored view follows later changes to
        // the caller's list.
        this.dataTypes = Collections.unmodifiableList(dataTypes);
    }

    public final List getDataTypeList() {
        return (List) dataTypes.stream()
                .map(new IndexedFunction(5))
                .collect(Collectors.toList());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataTypeSelection)) {
            return false;
        }

        DataTypeSelection other = (DataTypeSelection) obj;
        return Objects.equals(timeSpec, other.timeSpec)
                && Objects.equals(dataTypes, other.dataTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeSpec, dataTypes);
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = Preconditions2.toStringHelper(this);
        toStringBuilder.add("timeSpec", timeSpec);
        toStringBuilder.add("dataTypes", dataTypes);
        return toStringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TimeInterval timeSpec = this.timeSpec;
        int x = dmf.m(parcel);
        dmf.B(parcel, 1, timeSpec, flags);
        // ParcelCreator case 3 reads field 2 back with dmf.U, so both ends must keep this id.
        dmf.E(parcel, 2, dataTypes);
        dmf.o(parcel, x);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);
}

/*
 * Holds two strings plus a DataAccessMode as an immutable value that compares by content and
 * parcels itself for ParcelCreator case 19; the mode crosses the parcel as its enum constant name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Two strings and an access mode, parcelled as plain strings in order, the mode by its name
 * (ParcelCreator case 19 reads them back).
 */
public final class StringPairWithMode extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    public final String first;
    public final String second;
    public final DataAccessMode mode;

    public StringPairWithMode(String first, String second, DataAccessMode mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        // The mode is compared by identity, which is exact for enum constants; the strings use
        // null-tolerant Objects.equals.
        return obj instanceof StringPairWithMode other && Objects.equals(first, other.first)
                && Objects.equals(second, other.second) && mode == other.mode;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(first, second, mode);
    }

    @Override
    public final String toString() {
        return "StringPairWithMode{" + first + ", " + second + ", " + mode + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(first);
        parcel.writeString(second);
        // Writing the name rather than the ordinal keeps the parcel independent of constant order;
        // a null mode throws NullPointerException here.
        parcel.writeString(mode.name());
    }
}

/*
 * Wraps two strings as an immutable value with content-based equality and hashing, so pairs can
 * serve as map keys, and writes them to a Parcel for transfer through ParcelCreator case 18.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Two strings, parcelled as plain strings in order (ParcelCreator case 18 reads them back). */
public final class StringPair extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null-tolerant comparison: a pair whose fields are both null equals another such pair,
        // and mismatched subclasses cannot occur because the class is final.
        return obj instanceof StringPair other
                && Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public final String toString() {
        return "StringPair{" + first + ", " + second + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is the read order: the creator must read first before second or the values
        // swap.
        parcel.writeString(first);
        parcel.writeString(second);
    }
}

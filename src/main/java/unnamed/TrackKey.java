/*
 * Pairs a SeriesDataType with a tag string as an immutable key that can be compared, hashed and
 * written to a Parcel. Equality and hashing use the same two fields, so equal keys hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class TrackKey extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);
    public final SeriesDataType key;
    public final String tag;

    public TrackKey(SeriesDataType type, String str) {
        this.key = type;
        this.tag = str;
    }

    /**
     * Resolves the type from its name through SeriesDataTypes.fromName.
     */
    public TrackKey(String type, String str) {
        this.key = SeriesDataTypes.fromName(type);
        this.tag = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackKey)) {
            return false;
        }
        TrackKey other = (TrackKey) obj;
        return Objects.equals(key, other.key) && Objects.equals(tag, other.tag);
    }

    public final int hashCode() {
        return Objects.hash(key, tag);
    }

    /**
     * Writes the type's name as field 1 and the tag as field 2. Because getName is called on key,
     * key must be non-null at this point.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        SeriesDataType type = key;
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, type.getName());
        ParcelWriter.writeString(parcel, 2, tag);
        ParcelWriter.endHeader(parcel, header);
    }
}

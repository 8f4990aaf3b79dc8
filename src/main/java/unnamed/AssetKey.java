/*
 * Pairs an IntervalDataType with a tag string as an immutable key that can be compared, hashed and
 * written to a Parcel. Equality and hashing use the same two fields, so equal keys hash alike and
 * can serve as map keys.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AssetKey extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    public final IntervalDataType key;
    public final String tag;

    public AssetKey(IntervalDataType type, String tag) 
    {
        this.key = type;
        this.tag = tag;
    }

    /**
     * Resolves the type from its name through IntervalDataTypes.getTypeByName.
     */
    public AssetKey(String type, String tag)
    { 
        this.key = IntervalDataTypes.getTypeByName(type);
        this.tag = tag;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetKey)) {
            return false;
        }
        AssetKey other = (AssetKey) obj;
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
        IntervalDataType type = key;
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, type.getName());
        ParcelWriter.writeString(parcel, 2, tag);
        ParcelWriter.endHeader(parcel, header);
    }
}

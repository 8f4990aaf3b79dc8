/*
 * Bundles four lists and a TimeSpec into an immutable value that can be compared, hashed and
 * written to a Parcel. Equality and hashing cover all five fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class MetricsBatch extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);
    public final List names;
    public final List ids;
    public final TimeSpec spec;
    public final List tags;
    public final List extras;

    /**
     * The parameter order (ids, names, tags, extras, spec) differs from the parcel order. Each
     * list is wrapped as an unmodifiable view, so a null list makes Collections.unmodifiableList
     * throw.
     */
    public MetricsBatch(List ids, List names, List tags, List extras, TimeSpec timeSpec) {
        this.ids = Collections.unmodifiableList(ids);
        this.names = Collections.unmodifiableList(names);
        this.tags = Collections.unmodifiableList(tags);
        this.extras= Collections.unmodifiableList(extras);
        this.spec = timeSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetricsBatch)) {
            return false;
        }
        MetricsBatch other = (MetricsBatch) obj;
        return Objects.equals(ids, other.ids) && Objects.equals(names, other.names) && Objects.equals(tags, other.tags) && Objects.equals(extras, other.extras) && Objects.equals(spec, other.spec);
    }

    public final int hashCode() {
        return Objects.hash(ids, names, tags, extras, spec);
    }

    /**
     * Field ids: ids 1, names 2, tags 3, spec 4, extras 5. Extras come after spec, so any matching
     * reader must expect this order rather than the constructor order.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        List list = ids;
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeList(parcel, 1, list);
        ParcelWriter.writeList(parcel, 2, names);
        ParcelWriter.writeList(parcel, 3, tags);
        ParcelWriter.writeParcelable(parcel, 4, spec, i);
        ParcelWriter.writeList(parcel, 5, extras);
        ParcelWriter.endHeader(parcel, header);
    }
}

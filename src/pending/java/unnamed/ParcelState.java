/*
 * Serializes a record of string lists, typed lists, an entry array, an int and a title to and from
 * a Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * reordering either method without the other corrupts every field after the change.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ParcelState implements Parcelable {
    public static final android.os.Parcelable.Creator CREATOR = new StateCreator(3);
    BackStackEntry[] entries;
    ArrayList labels;
    ArrayList items;
    ArrayList records;
    ArrayList names;
    String title;
    ArrayList tags;
    int version;

    /**
     * Only title, labels and items get initial values. names, tags, entries and records stay null.
     */
    public ParcelState() {
        title = null;
        labels = new ArrayList();
        items = new ArrayList();
    }

    public ParcelState(Parcel parcel) {
        // These defaults are overwritten by the reads below.
        title = null;
        labels = new ArrayList();
        items = new ArrayList();
        names = parcel.createStringArrayList();
        tags = parcel.createStringArrayList();
        entries = (BackStackEntry[]) parcel.createTypedArray(BackStackEntry.CREATOR);
        version = parcel.readInt();
        title = parcel.readString();
        labels = parcel.createStringArrayList();
        items = parcel.createTypedArrayList(ListPair.CREATOR);
        records = parcel.createTypedArrayList(Record2.CREATOR);
    }

    /**
     * Returns 0 because no file descriptors are reported in the contents.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(names);
        parcel.writeStringList(tags);
        parcel.writeTypedArray(entries, i);
        parcel.writeInt(version);
        parcel.writeString(title);
        parcel.writeStringList(labels);
        parcel.writeTypedList(items);
        parcel.writeTypedList(records);
    }
}

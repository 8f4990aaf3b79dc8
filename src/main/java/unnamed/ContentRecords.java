/*
 * Holds three lists of uid strings and carries them across a Parcel as cursor tables. Writing
 * turns each list into a one-column "uid" table wrapped in a ParcelCursor. The cursor constructor
 * reads such cursors back into lists, row by row. Both constructors end with unmodifiable lists.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentRecords extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);
    public final List primary;
    public final List secondary;
    public final List tertiary;

    public ContentRecords(ContentRecordsBuilder src) {
        // Each builder field is cast to ImmListBuilder and then built, so src must hold
        // ImmListBuilder instances in all three fields.
        this.primary = Collections.unmodifiableList(((ImmListBuilder) src.primary).build());
        this.secondary = Collections.unmodifiableList(((ImmListBuilder) src.secondary).build());
        this.tertiary = Collections.unmodifiableList(((ImmListBuilder) src.tertiary).build());
    }

    /**
     * A null cursor gives an empty list. Each non-null cursor is closed once it has been read.
     */
    public ContentRecords(ParcelCursor b, ParcelCursor c, ParcelCursor d) {
        this.primary = readUids(b);
        this.secondary = readUids(c);
        this.tertiary = readUids(d);
    }

    /**
     * Every element must be a String because of the cast in the loop. An empty list gives a table
     * that has the uid column and no rows.
     */
    private static ParcelCursor toUidTable(List list) {
        String[] strArr = {"uid"};
        RowBuffer table = new RowBuffer(strArr);
        for (String uid : (List<String>) list) {
            ContentValues values = new ContentValues();
            values.put("uid", uid);
            table.addRow(values);
        }
        return new ParcelCursor(table);
    }

    private static List readUids(ParcelCursor cursor) {
        if (cursor == null) {
            return Collections.EMPTY_LIST;
        }
        // The cursor must still be open on entry. This method closes it after the loop, so it
        // cannot be read twice.
        Preconditions2.checkState(!cursor.isClosed());
        // Example: a cursor with count 3 yields three uids in row order 0, 1, 2, each read from
        // the window chosen by tableIndexOf.
        ArrayList uids = new ArrayList(cursor.count);
        for (int i = 0; i < cursor.count; i++) {
            int tableIndex = cursor.tableIndexOf(i);
            cursor.seek("uid", i);
            uids.add(cursor.windows[tableIndex].getString(i, cursor.columnIndexes.getInt("uid")));
        }
        cursor.close();
        return Collections.unmodifiableList(uids);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentRecords)) {
            return false;
        }
        ContentRecords other = (ContentRecords) obj;
        return Objects.equals(primary, other.primary) && Objects.equals(secondary, other.secondary) && Objects.equals(tertiary, other.tertiary);
    }

    public final int hashCode() {
        return Objects.hash(primary, secondary, tertiary);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        List list = primary;
        int header = ParcelWriter.beginHeader(parcel);
        // Field ids 1 to 3 follow the primary, secondary, tertiary order. Flag bit 1 is ORed into
        // the caller's flags for each nested cursor.
        ParcelWriter.writeParcelable(parcel, 1, toUidTable(list), i | 1);
        ParcelWriter.writeParcelable(parcel, 2, toUidTable(secondary), i | 1);
        ParcelWriter.writeParcelable(parcel, 3, toUidTable(tertiary), i | 1);
        ParcelWriter.endHeader(parcel, header);
    }
}

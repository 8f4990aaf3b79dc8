/*
 * Converts Parcelable lists to and from a one-column cursor. Each item is marshalled into its own
 * Parcel and stored as a byte blob in the "data" column. Reading unmarshalls each blob back
 * through the supplied Creator. The cursor is closed after reading, and the result list is
 * unmodifiable.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelCursors {
  private static final String[] DATA_COLUMNS = {"data"};

  public static ParcelCursor toCursor(Iterable<? extends Parcelable> items) {
    RowBuffer rowBuffer = new RowBuffer(DATA_COLUMNS);
    for (Parcelable rowWriter : items) {
      // A fresh Parcel per item keeps each row's bytes independent; recycling it only after
      // marshall has copied the bytes into the row avoids reusing a buffer that is still needed.
      Parcel in = Parcel.obtain();
      rowWriter.writeToParcel(in, 0);
      ContentValues row = new ContentValues();
      row.put("data", in.marshall());
      rowBuffer.addRow(row);
      in.recycle();
    }
    return new ParcelCursor(rowBuffer);
  }

  public static List fromCursor(ParcelCursor cursor, Parcelable.Creator creator) {
    if (cursor == null) {
      return Collections.<Parcelable>emptyList();
    } else {
      // A closed cursor is rejected up front, before any row is read; a null cursor instead yields
      // an empty list.
      Preconditions2.checkState(!cursor.isClosed());
      List<Parcelable> entries = new ArrayList<>(cursor.count);
      
      for (int i = 0; i < cursor.count; i++) {
        int rowWindowIndex = cursor.getWindowIndex(i);
        cursor.moveToRow("data", i);
        byte[] bytes = cursor.windows[rowWindowIndex].getBlob(i, cursor.columnIndexes.getInt("data"));
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        // Rewinds to offset 0 after unmarshall, so createFromParcel reads the item from its first
        // byte.
        in.setDataPosition(0);
        Parcelable item = (Parcelable) creator.createFromParcel(in);
        in.recycle();
        entries.add(item);
      }

      // Reading consumes the cursor: it is closed here, so the caller must not use it again.
      cursor.close();
      return Collections.unmodifiableList(entries);
    }
  }
}

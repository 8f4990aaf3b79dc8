// Stand-in for the Play services safe-parcel writer and reader: tagged, length-prefixed fields in a Parcel.
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * An object is a header (OBJECT_ID, size) followed by its fields; each field is a header int
 * holding its id, the size of its payload, and the payload. A null value writes no field, so a
 * reader keeps its default. Readers take the header int read by the caller, read the size and
 * always end right after the payload, so unknown fields can be skipped.
 */
public final class ParcelWriter {
    private static final int OBJECT_ID = 0x5AFE;

    private ParcelWriter() {}

    // Spelling some callers use (the Play services precondition check).
    public static <T> T checkNotNull(T reference) { return Checks.checkNotNull(reference); }

    // ---- object headers

    /** Starts an object; returns the position to hand to {@link #finishObjectHeader}. */
    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_ID);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    /** Reads an object header; returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        if (getFieldId(header) != OBJECT_ID) {
            // The library throws its own SafeParcelReader.ParseException here and in ensureAtEnd;
            // this stub throws BadParcelableException.
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel);
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("Object size " + size + " runs past the parcel end " + parcel.dataSize());
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object ends at " + parcel.dataPosition() + ", expected " + end);
        }
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    // ---- writers

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginField(parcel, id);
        parcel.writeInt(value);
        finishField(parcel, start);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value) {
        // The library's object and reference writers take a writeNull flag that can write an empty
        // field for null; this stub always writes nothing for null.
        if (value != null) {
            writeInt(parcel, id, value);
        }
    }

    public static void writeLong(Parcel parcel, int id, Long value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeLong(value);
            finishField(parcel, start);
        }
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        writeLong(parcel, id, value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> values) {
        if (values != null) {
            int start = beginField(parcel, id);
            parcel.writeStringList(values);
            finishField(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values != null) {
            int start = beginField(parcel, id);
            parcel.writeStringArray(values);
            finishField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            finishField(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }

    /** A list of parcelables: count, then per element 0 for null or 1 and the element. */
    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> values) {
        if (values != null) {
            int start = beginField(parcel, id);
            parcel.writeInt(values.size());
            for (Parcelable value : values) {
                writeElement(parcel, value, 0);
            }
            finishField(parcel, start);
        }
    }

    public static void writeList(Parcel parcel, int id, List values) {
        // The library's writeList writes the values with Parcel.writeList; this stub writes them
        // as a typed list, so every element must be a Parcelable.
        writeTypedList(parcel, id, values);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values != null) {
            int start = beginField(parcel, id);
            parcel.writeInt(values.length);
            for (T value : values) {
                writeElement(parcel, value, flags);
            }
            finishField(parcel, start);
        }
    }

    // ---- readers

    public static int readInt(Parcel parcel, int header) {
        // The library checks that the field size is exactly 4 (8 for a long) and throws otherwise;
        // this stub reads the value whatever the size, then jumps to the field's end.
        int end = readEnd(parcel);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        // The library returns null for a field of size 0 here, in readLongObject and in the create
        // readers; this stub always reads a value.
        return readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        int end = readEnd(parcel);
        long value = parcel.readLong();
        parcel.setDataPosition(end);
        return value;
    }

    public static Long readLongObject(Parcel parcel, int header) {
        return readLong(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        int end = readEnd(parcel);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int end = readEnd(parcel);
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(end);
        return value;
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        int end = readEnd(parcel);
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int end = readEnd(parcel);
        Bundle value = parcel.readBundle(ParcelWriter.class.getClassLoader());
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readEnd(parcel);
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readEnd(parcel);
        int count = parcel.readInt();
        ArrayList<T> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
        }
        parcel.setDataPosition(end);
        return values;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readEnd(parcel);
        int count = parcel.readInt();
        T[] values = creator.newArray(count);
        for (int i = 0; i < count; i++) {
            values[i] = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
        parcel.setDataPosition(end);
        return values;
    }

    // ---- spellings some callers use

    public static int beginHeader(Parcel parcel) { return beginObjectHeader(parcel); }
    public static int startHeader(Parcel parcel) { return beginObjectHeader(parcel); }
    public static void endHeader(Parcel parcel, int start) { finishObjectHeader(parcel, start); }
    public static void finishHeader(Parcel parcel, int start) { finishObjectHeader(parcel, start); }
    public static int readObjectHeader(Parcel parcel) { return validateObjectHeader(parcel); }
    public static void validateObjectHeader(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static String readString(Parcel parcel, int header) { return createString(parcel, header); }
    public static Bundle readBundle(Parcel parcel, int header) { return createBundle(parcel, header); }
    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createParcelable(parcel, header, creator); }

    // ---- binder-call values, which some callers write through this class (see ParcelHelper)

    public static void write(Parcel parcel, Parcelable value) { ParcelHelper.writeParcelable(parcel, value); }
    public static void writeTyped(Parcel parcel, Parcelable value) { ParcelHelper.writeParcelable(parcel, value); }
    public static void writeParcelable(Parcel parcel, Parcelable value) { ParcelHelper.writeParcelable(parcel, value); }
    public static void writeStrongBinder(Parcel parcel, IInterface value) { ParcelHelper.writeStrongInterface(parcel, value); }

    // ---- internals

    private static int beginField(Parcel parcel, int id) {
        // The library packs a size below 0xFFFF into the header's upper 16 bits and writes a
        // separate size int only otherwise; this stub always writes the bare id and then a size
        // int, so neither can read the other's parcels.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int readSize(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            throw new BadParcelableException("Negative field size " + size);
        }
        return size;
    }

    private static int readEnd(Parcel parcel) {
        int size = readSize(parcel);
        return parcel.dataPosition() + size;
    }

    private static void writeElement(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }
}

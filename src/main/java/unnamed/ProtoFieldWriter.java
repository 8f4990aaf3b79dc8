/*
 * Single-field adapter whose target is set by the constructor and cast by each method to the type
 * it needs. The reflective setters need a Field, the write methods a ProtoWriter, toErrorCode a
 * Set of ConfigSupplier, addCloseable a CloseableRegistry, and the listener methods a nested
 * ProtoFieldWriter holding a ListenerSet. The static map-entry helpers take a MapEntryLite as an
 * argument; the four-argument constructor stores one as the target. The write methods forward each
 * field to the ProtoWriter, while writeGroup and writeMessage pass this same adapter to
 * Schema.writeTo, so nested fields travel the same path. toErrorCode turns a Throwable into a
 * Range carrying a numeric code, and any configured supplier overrides the built-in type mapping.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.database.sqlite.SQLiteAbortException;
import android.database.sqlite.SQLiteAccessPermException;
import android.database.sqlite.SQLiteBindOrColumnIndexOutOfRangeException;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDatatypeMismatchException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteMisuseException;
import android.database.sqlite.SQLiteOutOfMemoryException;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.database.sqlite.SQLiteTableLockedException;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.alldata.SelectAllView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

public final class ProtoFieldWriter {
    /**
     * Its type varies by constructor, and each method casts it to the one type that method
     * requires.
     */
    public final Object target;

    public ProtoFieldWriter(Object target) {
        this.target = target;
    }

    public ProtoFieldWriter(Object target, byte[] unused) {
        // The byte[] argument is ignored and only selects this overload.
        this.target = target;
    }

    private static Range createRange(int code) {
        // Starts from the default instance and makes the builder's instance mutable before editing
        // it. It ORs 1 into start, stores code in end, and builds. For example, createRange(4)
        // yields a Range whose end is 4.
        ProtoBuilder newBuilder = Range.DEFAULT_INSTANCE.newBuilder();
        if (!newBuilder.instance.isMutable()) {
            newBuilder.ensureMutable();
        }
        Range ret = (Range) newBuilder.instance;
        ret.start |= 1;
        ret.end = code;
        return (Range) newBuilder.build();
    }

    public static int computeFieldSize(MapEntryLite tag, Object key, Object value) {
        // The key is encoded as field 1 and the value as field 2. The result is the sum of the two
        // encoded sizes.
        return ProtoHelper.computeSize((FieldType) tag.keyCodec, 1, key) + ProtoHelper.computeSize((FieldType) tag.valueCodec, 2, value);
    }

    public static void writeFieldTo(ProtoWriter output, MapEntryLite tag, Object key, Object value) throws IOException {
        // Writes with the same codecs and field numbers 1 and 2 that computeFieldSize uses, key
        // first and then value.
        ProtoHelper.writeField(output, (FieldType) tag.keyCodec, 1, key);
        ProtoHelper.writeField(output, (FieldType) tag.valueCodec, 2, value);
    }

    /**
     * Requires the Field constructor. The field parameter is the object whose field is set, and
     * value is boxed first. An IllegalAccessException becomes an AssertionError, since that
     * constructor already made the field accessible.
     */
    public final void setIntField(Object field, int value) {
        try {
            ((Field) this.target).set(field, Integer.valueOf(value));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Same reflective set as setIntField, with an arbitrary value and the same exception handling.
     */
    public final void setFieldValue(Object field, Object defaultInstance) {
        try {
            ((Field) this.target).set(field, defaultInstance);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public ProtoFieldWriter(FieldType keyCodec, Object keyDefault, FieldType valueCodec, Object valueDefault) {
        // Stores the key and value codecs and defaults as a MapEntryLite target.
        this.target = new MapEntryLite(keyCodec, keyDefault, valueCodec, valueDefault);
    }

    public final void addListener(Listener listener) {
        // Dereferences listener so that a null listener throws NullPointerException before
        // anything is added.
        listener.getClass();
        // The target is a ProtoFieldWriter whose own target is the ListenerSet, so both levels are
        // unwrapped before the add.
        int i = ListenerSet.FLAG;
        ((ListenerSet) ((ProtoFieldWriter) this.target).target).listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        // Reaches the same nested ListenerSet as addListener before removing.
        int i = ListenerSet.FLAG;
        ((ListenerSet) ((ProtoFieldWriter) this.target).target).listeners.remove(listener);
    }

    public final Range toErrorCode(Throwable t) {
        // The suppliers are consulted first, in the set's iteration order, and the first present
        // value is returned without looking at t. get takes no argument, so the result does not
        // depend on the throwable.
        Iterator it = ((Set) this.target).iterator();
        while (it.hasNext()) {
            OptionalValue apply = ((ConfigSupplier) it.next()).get();
            if (apply.isPresent()) {
                return (Range) apply.get();
            }
        }
        // Specific types are tested before general ones. For example, FileNotFoundException yields
        // 5 rather than the 14 given to other IOExceptions.
        if (t instanceof CancellationException) {
            return createRange(1);
        } else if (t instanceof TimeoutException) {
            return createRange(4);
        } else if (t instanceof InterruptedException) {
            return createRange(10);
        } else if (t instanceof IOException) {
            // ProtoIoException maps to 15, FileNotFoundException to 5, and any other IOException
            // to 14.
            if (t instanceof FileNotFoundException) {
                return createRange(5);
            } else if (t instanceof ProtoIoException) {
                return createRange(15);
            } else {
                return createRange(14);
            }
        } else if (t instanceof IllegalArgumentException) {
            return createRange(3);
        } else if (t instanceof IllegalStateException) {
            return createRange(9);
        } else if (t instanceof SecurityException) {
            return createRange(7);
        } else if (t instanceof SQLiteException) {
            if (t instanceof SQLiteAbortException) {
                return createRange(10);
            } else if (t instanceof SQLiteAccessPermException) {
                return createRange(7);
            } else if (t instanceof SQLiteBindOrColumnIndexOutOfRangeException) {
                return createRange(11);
            } else if (t instanceof SQLiteBlobTooBigException) {
                return createRange(8);
            } else if (t instanceof SQLiteCantOpenDatabaseException) {
                return createRange(14);
            } else if (t instanceof SQLiteConstraintException) {
                return createRange(3);
            } else if (t instanceof SQLiteDatabaseCorruptException) {
                return createRange(15);
            } else if (t instanceof SQLiteDatabaseLockedException) {
                return createRange(14);
            } else if (t instanceof SQLiteDatatypeMismatchException) {
                return createRange(3);
            } else if (t instanceof SQLiteDiskIOException) {
                return createRange(14);
            } else if (t instanceof SQLiteDoneException ) {
                return createRange(11);
            } else if (t instanceof SQLiteFullException) {
                return createRange(8);
            } else if (t instanceof SQLiteMisuseException) {
                return createRange(13);
            } else if (t instanceof SQLiteOutOfMemoryException) {
                return createRange(8);
            } else if (t instanceof SQLiteReadOnlyDatabaseException) {
                return createRange(9);
            } else if (t instanceof SQLiteTableLockedException) {
                return createRange(14);
            }
            return createRange(2);
        } else if (t.getCause() != null) {
            return toErrorCode(t.getCause());
        } else {
            return createRange(2);
        }
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
         ((ProtoWriter) this.target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
         ((ProtoWriter) this.target).writeBytes(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
         ((ProtoWriter) this.target).writeDouble(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
         ((ProtoWriter) this.target).writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
         ((ProtoWriter) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
         ((ProtoWriter) this.target).writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
         ((ProtoWriter) this.target).writeFloat(fieldNumber, value);
    }

    public final void writeGroup(int fieldNumber, Object value, Schema schema) throws IOException {
         ProtoWriter protoWriter = (ProtoWriter) this.target;
         ProtoValue message = (ProtoValue) value;
        // Brackets the nested fields with a start-group tag (wire type 3) and a matching end-group
        // tag (wire type 4), both carrying the same field number. The fields in between are
        // written through this adapter.
        protoWriter.writeTag(fieldNumber, 3);
        schema.writeTo(message, this);
        protoWriter.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
         ((ProtoWriter) this.target).writeInt32(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
         ((ProtoWriter) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
         ((ProtoWriter) this.target).writeFixed64(fieldNumber, value);
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
         ((ProtoWriter) this.target).writeSInt32(fieldNumber, value);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
         ((ProtoWriter) this.target).writeSInt64(fieldNumber, value);
    }

    public final void writeString(int fieldNumber, String value) throws IOException {
         ((ProtoWriter) this.target).writeString(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
         ((ProtoWriter) this.target).writeUInt64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Object value, Schema schema) throws IOException {
       ProtoWriter protoWriter = (ProtoWriter) this.target;
        ProtoValue message = (ProtoValue) value;
        // Writes a length-delimited tag (wire type 2), then the message size as a varint, then the
        // body. The size is computed before any field, because the length prefix comes first.
        protoWriter.writeTag(fieldNumber, 2);
        protoWriter.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    public final void writeMessageOrBytes(int fieldNumber, Object value) throws IOException {
        // A ByteString is written as bytes. Anything else is cast to LazyField, so other types
        // fail with ClassCastException.
        if (value instanceof ByteString) {
            ((ProtoWriter) this.target).writeBytes(fieldNumber, (ByteString) value);
        } else {
            ((ProtoWriter) this.target).writeLazyField(fieldNumber, (LazyField) value);
        }
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
         ((ProtoWriter) this.target).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
         ((ProtoWriter) this.target).writeUInt64(fieldNumber, value);
    }

    public final void addCloseable(Object closeable, Executor executor) {
        // A null executor throws NullPointerException, while a null closeable is silently ignored.
        executor.getClass();
        if (closeable != null) {
            ((CloseableRegistry) this.target).add((AutoCloseable) closeable, executor);
        }
    }

    public ProtoFieldWriter(SelectAllView view) {
        // Holds the select-all label TextView found by id, or null if the layout lacks it.
        this.target = (TextView) view.findViewById(R.id.alldata_select_all_text);
    }

    public ProtoFieldWriter(ProtoWriter writer) {
        Charset charset = ProtoInternal.CHARSET;
        this.target = writer;
        // Sets the writer's owner to this adapter, linking the two in both directions.
        writer.owner = this;
    }

    public ProtoFieldWriter(Field field) {
        this.target = field;
        // Made accessible once here, so the later set calls can reach non-public fields.
        field.setAccessible(true);
    }

    public ProtoFieldWriter(Context context, ProtoFieldWriter other) {
        // Registers the inner adapter's target for both activity lifecycle and component
        // callbacks. The casts require context to be an Application and that target to implement
        // both interfaces.
        this.target = other;
        ((Application) context).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) other.target);
        ((Application) context).registerComponentCallbacks((ComponentCallbacks) ((ProtoFieldWriter) this.target).target);
    }
}

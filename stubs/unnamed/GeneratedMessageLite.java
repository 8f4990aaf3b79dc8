// Stand-in for protobuf-lite's GeneratedMessageLite: the base of the app's proto messages.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each message answers the dispatch {@link #a}: 1 memoized isInitialized, 2 set it, 3 message
 * info, 4 new mutable instance, 5 new builder, 6 default instance, 7 parser. A message is
 * mutable until it is built (or registered as a default instance). Equality, hashing and the
 * wire codec work from the message's own fields (see ProtoCodec).
 */
public abstract class GeneratedMessageLite implements ProtoValue {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    /** Cached hash of a frozen message; 0 until computed. */
    public int memoizedHashCode;

    private boolean frozen;
    /** Fields read from the wire that this message has no place for, kept to write them back. */
    byte[] unknownFields = ProtoCodec.NO_BYTES;

    public abstract Object a(int method, Object arg);

    public static <T extends GeneratedMessageLite> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstance.makeImmutable();
        DEFAULTS.put(type, defaultInstance);
    }

    /** The registered default instance of a message class, initialising the class if needed. */
    static GeneratedMessageLite defaultInstanceOf(Class<?> type) {
        GeneratedMessageLite instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULTS.get(type);
            if (instance == null) {
                throw new IllegalStateException("No default instance registered for " + type.getName());
            }
        }
        return instance;
    }

    public final boolean isMutable() {
        return !frozen;
    }

    /** Freezes this message and the lists, maps and messages it holds. */
    public final void makeImmutable() {
        if (!frozen) {
            frozen = true;
            ProtoCodec.makeImmutable(this);
        }
    }

    public final GeneratedMessageLite getDefaultInstanceForType() {
        return (GeneratedMessageLite) a(6, null);
    }

    final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) a(4, null);
    }

    public final ProtoBuilder newBuilder() {
        return (ProtoBuilder) a(5, null);
    }

    public final ProtoBuilder createBuilder() { return newBuilder(); } // Spelling some callers use.

    /** A builder of this type holding a copy of prototype. */
    public final ProtoBuilder newBuilderFrom(GeneratedMessageLite prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Asks the message's memo (1 yes, 0 no). The stripped message info names no required
     * fields, so an unknown answer counts as initialized and is memoized.
     */
    public final boolean isInitialized() {
        byte memo = (Byte) a(1, null);
        if (memo == 1) {
            return true;
        }
        if (memo == 0) {
            return false;
        }
        a(2, this);
        return true;
    }

    public static <T extends GeneratedMessageLite> T checkInitialized(T message) {
        if (message != null && !message.isInitialized()) {
            throw new ProtoParseException(new ProtoIoException(message.getClass().getName() + " is not initialized"));
        }
        return message;
    }

    /** Parses and checks; malformed data throws ProtoParseException. */
    public static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, byte[] data, int offset, int length, ProtoExtensionRegistry registry) {
        return checkInitialized(parsePartialFrom(defaultInstance, data, offset, length, registry));
    }

    @SuppressWarnings("unchecked")
    public static <T extends GeneratedMessageLite> T parsePartialFrom(T defaultInstance, byte[] data, int offset, int length, ProtoExtensionRegistry registry) {
        try {
            return (T) ProtoCodec.decode(defaultInstance, data, offset, length, registry);
        } catch (ProtoIoException e) {
            throw new ProtoParseException(e);
        }
    }

    public static IntList mutableCopy(IntList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static GeneratedExtension newExtension(GeneratedMessageLite containingDefault, Object defaultValue, GeneratedMessageLite messageDefault, int number, FieldType type) {
        return new GeneratedExtension(containingDefault, defaultValue, messageDefault, new ExtensionDescriptor(number, type));
    }

    @Override
    public final byte[] toByteArray() {
        return ProtoCodec.encode(this);
    }

    @Override
    public final int getSerializedSize() {
        return ProtoCodec.encode(this).length;
    }

    public final int computeHashCode() {
        return ProtoCodec.hash(this);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass() && ProtoCodec.fieldsEqual(this, (GeneratedMessageLite) other));
    }

    @Override
    public int hashCode() {
        if (isMutable()) {
            return computeHashCode();
        }
        if (memoizedHashCode == 0) {
            memoizedHashCode = computeHashCode();
        }
        return memoizedHashCode;
    }
}

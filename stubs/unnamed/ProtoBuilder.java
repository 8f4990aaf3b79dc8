// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: copy-on-write building of a message.
package unnamed;

/**
 * Writes go straight to {@link #instance} once {@link #copyOnWrite} has made it a private
 * mutable copy; {@link #build} freezes it and hands it out.
 */
public class ProtoBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("A builder needs a frozen default instance.");
        }
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Replaces a frozen instance by a mutable copy of it. */
    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            GeneratedMessageLite copy = defaultInstance.newMutableInstance();
            ProtoCodec.merge(copy, instance);
            instance = copy;
        }
    }

    public final void makeMutable() { copyOnWrite(); } // Spelling some callers use.

    public final void ensureMutable() { copyOnWrite(); } // Spelling some callers use.

    public final void copyOnWriteInternal() { copyOnWrite(); } // Spelling some callers use.

    public GeneratedMessageLite buildPartial() {
        instance.makeImmutable();
        return instance;
    }

    public GeneratedMessageLite build() {
        return GeneratedMessageLite.checkInitialized(buildPartial());
    }

    /** Merges other in: set scalars replace, messages merge, lists append, maps put. */
    public ProtoBuilder mergeFrom(GeneratedMessageLite other) {
        if (other != defaultInstance) {
            copyOnWrite();
            ProtoCodec.merge(instance, other);
        }
        return this;
    }

    /** Puts {@code key}/{@code value} into the message's map field (the message must have exactly one). */
    @SuppressWarnings("unchecked")
    public ProtoBuilder putAttribute(String key, Object value) {
        key.getClass();
        value.getClass();
        mapField().put(key, value);
        return this;
    }

    // Spelling some callers use.
    public ProtoBuilder aw(String key, Object value) { return putAttribute(key, value); }

    /** Removes {@code key} from the message's map field (the message must have exactly one). */
    public ProtoBuilder removeKey(String key) {
        key.getClass();
        mapField().remove(key);
        return this;
    }

    /** Puts {@code key}/{@code value} into the message's map field (the message must have exactly one). */
    @SuppressWarnings("unchecked")
    public ProtoBuilder putEntry(Object key, Object value) {
        key.getClass();
        value.getClass();
        mapField().put(key, value);
        return this;
    }

    /** Puts {@code value} under the int key into the message's map field (it must have exactly one). */
    public ProtoBuilder putIndexedEntry(int key, Object value) {
        return putEntry(key, value);
    }

    /** Appends {@code value} to the message's repeated field (the message must have exactly one). */
    @SuppressWarnings("unchecked")
    public ProtoBuilder addString(String value) {
        value.getClass();
        listField().add(value);
        return this;
    }

    // Spelling some callers use.
    public ProtoBuilder addEntry(String value) { return addString(value); }

    /** Appends {@code values} to the message's repeated field (the message must have exactly one). */
    @SuppressWarnings("unchecked")
    public ProtoBuilder addAllDataPoints(Iterable values) {
        ProtobufList list = listField();
        for (Object value : values) {
            value.getClass();
            list.add(value);
        }
        return this;
    }

    /** The mutable instance's only repeated field, made modifiable itself. */
    private ProtobufList listField() {
        copyOnWrite();
        java.lang.reflect.Field found = null;
        for (java.lang.reflect.Field field : instance.getClass().getDeclaredFields()) {
            if (ProtobufList.class.isAssignableFrom(field.getType()) && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                if (found != null) {
                    throw new UnsupportedOperationException(instance.getClass().getName() + " has more than one repeated field");
                }
                found = field;
            }
        }
        if (found == null) {
            throw new UnsupportedOperationException(instance.getClass().getName() + " has no repeated field");
        }
        try {
            found.setAccessible(true);
            ProtobufList list = (ProtobufList) found.get(instance);
            if (!list.isModifiable()) {
                list = GeneratedMessageLite.mutableCopy(list);
                found.set(instance, list);
            }
            return list;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mutable instance's only map field, made mutable itself. */
    private MapFieldLite mapField() {
        copyOnWrite();
        java.lang.reflect.Field found = null;
        for (java.lang.reflect.Field field : instance.getClass().getDeclaredFields()) {
            if (field.getType() == MapFieldLite.class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                if (found != null) {
                    throw new UnsupportedOperationException(instance.getClass().getName() + " has more than one map field");
                }
                found = field;
            }
        }
        if (found == null) {
            throw new UnsupportedOperationException(instance.getClass().getName() + " has no map field");
        }
        try {
            found.setAccessible(true);
            MapFieldLite map = (MapFieldLite) found.get(instance);
            if (!map.isMutable) {
                map = map.mutableCopy();
                found.set(instance, map);
            }
            return map;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

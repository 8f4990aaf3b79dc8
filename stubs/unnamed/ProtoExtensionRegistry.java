// Stand-in for protobuf-lite's ExtensionRegistryLite: which extensions a parse recognises.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtoExtensionRegistry {
    private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

    private final Map<List<Object>, GeneratedExtension> byTypeAndNumber = new ConcurrentHashMap<>();

    public static ProtoExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    public static ProtoExtensionRegistry newInstance() {
        return new ProtoExtensionRegistry();
    }

    public void add(GeneratedExtension extension) {
        if (this == EMPTY) {
            throw new UnsupportedOperationException("The empty registry cannot be changed.");
        }
        byTypeAndNumber.put(List.of(extension.containingDefault.getClass(), extension.getNumber()), extension);
    }

    /** The extension of the given message type with this field number, or null. */
    GeneratedExtension find(Class<?> containingType, int number) {
        return byTypeAndNumber.get(List.of(containingType, number));
    }
}

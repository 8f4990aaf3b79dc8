package unnamed;

import java.util.function.Function;

/**
 * Small functions the optimizer merged into one class; the kind picks the function. Kind 5 turns
 * a data type's name back into its definition (DataTypeSelection keeps data types by name); kind
 * 0 reads the element at an index of the array it was built with.
 */
public final class IndexedFunction implements Function, idf {
    private final int kind;
    private final Object payload;

    public IndexedFunction(int kind) {
        this.kind = kind;
        this.payload = null;
    }

    public IndexedFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 5:
                return DataTypeRegistry.forName((String) input);
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }

    /** Kind 0: the element at {@code index} (an Integer) of the array. */
    @Override
    public final Object a(Object index) {
        switch (kind) {
            case 0:
                return ((Object[]) payload)[(Integer) index];
            default:
                throw new IllegalStateException("No index function of kind " + kind);
        }
    }
}

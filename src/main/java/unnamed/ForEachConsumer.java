package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * The per-element steps of the data records' builders and toString methods, one per kind: append
 * an element to a description, collect it into a list, check its class, or give a subtype field
 * an empty list.
 */
public final class ForEachConsumer implements Consumer {
    private final Object target;
    private final int kind;

    public ForEachConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 17:
                // a subtype field without values reads as an empty list
                ((HashMap) ((FieldValues) target).owner).putIfAbsent(obj, EmptyList.EMPTY);
                return;
            case 18:
                Class elementType = (Class) target;
                Preconditions2.checkArgument(elementType.isInstance(obj),
                        "Expected element of %s but got %s", elementType.getSimpleName(), obj);
                return;
            case 19:
                ((ImmListBuilder) target).add(obj);
                return;
            default:
                // kinds 4-10: one element of a record's description
                ((StringBuilder) target).append(obj).append(", ");
        }
    }
}

/*
 * Reports whether any string in a list is a key of the registry map held by Holder.registry.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AnyRegisteredKeyChecker implements KeyListPredicate {
    @Override
    public final boolean containsAny(List flags) {
        LazyInitRegistry lazyInitRegistry = Holder.registry;
        // A null or empty list gives false; otherwise every key is looked up, even after a match,
        // and any non-null lookup makes the result true.
        if (flags != null) {
            boolean anyRegistered = false;
            if (flags.isEmpty()) {
                return false;
            }
            Iterator<String> it = flags.iterator();
            while (it.hasNext()) {
                String next = it.next();
                FutureResult setSubject = (FutureResult) lazyInitRegistry.registry.get(next);
                anyRegistered |= setSubject != null;
            }
            return anyRegistered;
        }
        return false;
    }
}

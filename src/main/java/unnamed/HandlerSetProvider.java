package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Supplies the set of permission stores that a permission change is handed to: one element from
 * each contributing provider, asked for on every get().
 */
public final class HandlerSetProvider implements Factory {
    private final List providers;

    public HandlerSetProvider(Provider... providers) {
        this.providers = Arrays.asList(providers);
    }

    @Override
    public final Set get() {
        PermissionSetBuilder handlers = new PermissionSetBuilder();
        for (Object provider : this.providers) {
            handlers.add(((Provider) provider).get());
        }
        return handlers.build();
    }
}

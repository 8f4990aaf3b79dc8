/*
 * Factory that, on each get(), reads a Context and a boolean from its two providers and hands both
 * to a new DeviceSecurityChecker.
 */
package unnamed;

import android.content.Context;

/**
 * Creates a {@link DeviceSecurityChecker} from a context and a flag.
 */
public final class ContextualGfxProvider implements Factory {
    private final Provider contextProvider;
    private final Provider enabledProvider;

    public ContextualGfxProvider(Provider contextProvider, Provider enabledProvider) {
        this.contextProvider = contextProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final DeviceSecurityChecker get() {
        // Both providers are cast to concrete types, so wiring in any other Provider
        // implementation fails with ClassCastException.
        Context context = ((ContextProvider2) this.contextProvider).get();
        boolean logging = ((FlagQueryProvider) this.enabledProvider).evaluate();
        return new DeviceSecurityChecker(context, logging);
    }
}

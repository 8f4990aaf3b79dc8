package unnamed;

import android.content.Context;

/**
 * Creates a {@link DeviceSecurityChecker} from a context and a flag.
 */
public final class ContextualGfxProvider implements InstanceFactory {
    private final InstanceProvider contextProvider;
    private final InstanceProvider enabledProvider;

    public ContextualGfxProvider(InstanceProvider contextProvider, InstanceProvider enabledProvider) {
        this.contextProvider = contextProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final DeviceSecurityChecker get() {
        Context context = ((ContextProvider2) this.contextProvider).get();
        boolean logging = ((BooleanProvider) this.enabledProvider).get();
        return new DeviceSecurityChecker(context, logging);
    }
}

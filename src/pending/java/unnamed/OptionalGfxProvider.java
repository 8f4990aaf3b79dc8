package unnamed;

import java.util.Optional;

// Provides a DeviceSecurityChecker, preferring the optionally bound one over the created default.
public final class OptionalGfxProvider implements InstanceFactory {
    private final InstanceProvider gfxProvider;
    private final InstanceProvider optionalProvider;

    public OptionalGfxProvider(InstanceProvider gfxProvider, InstanceProvider optionalProvider) {
        this.gfxProvider = gfxProvider;
        this.optionalProvider = optionalProvider;
    }

    @Override
    public final DeviceSecurityChecker get() {
        Object optional = ((ProviderHolder) this.optionalProvider).instance;
        return applyOptional(((ContextualGfxProvider) this.gfxProvider).get(), (Optional) optional);
    }

    public static DeviceSecurityChecker applyOptional(DeviceSecurityChecker gfx, Optional optional) {
        optional.getClass();
        return (DeviceSecurityChecker) OptionalUtils.orElse(optional, gfx);
    }
}

/*
 * get() always builds the default checker through the ContextualGfxProvider first, then passes it
 * with the constant Optional to applyOptional.
 */
package unnamed;

import java.util.Optional;

// Provides a DeviceSecurityChecker, preferring the optionally bound one over the created default.
public final class OptionalGfxProvider implements Factory {
    private final Provider gfxProvider;
    private final Provider optionalProvider;

    public OptionalGfxProvider(Provider gfxProvider, Provider optionalProvider) {
        this.gfxProvider = gfxProvider;
        this.optionalProvider = optionalProvider;
    }

    @Override
    public final DeviceSecurityChecker get() {
        Object optional = ((ConstantFactory) this.optionalProvider).instance;
        return applyOptional(((ContextualGfxProvider) this.gfxProvider).get(), (Optional) optional);
    }

    public static DeviceSecurityChecker applyOptional(DeviceSecurityChecker gfx, Optional optional) {
        // getClass() makes a null Optional fail with NullPointerException before
        // OptionalUtils.orElse is reached.
        optional.getClass();
        return (DeviceSecurityChecker) OptionalUtils.orElse(optional, gfx);
    }
}

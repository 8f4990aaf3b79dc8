/*
 * On each get(), wraps the Set held by a ConstantFactory in a new ProtoFieldWriter. The delegate
 * must be a ConstantFactory, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.Set;

public final class ImmutableSetProvider implements Factory {
    private final Provider delegate;

    public ImmutableSetProvider(Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final ProtoFieldWriter get() {
        Set set = (Set) ((ConstantFactory) this.delegate).instance;
        return new ProtoFieldWriter(set);
    }
}

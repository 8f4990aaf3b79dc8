package unnamed;

import java.util.Set;

public final class ImmutableSetProvider implements Factory {
    private final Provider delegate;

    public ImmutableSetProvider(Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final ProtoFieldWriter get() {
        Set set = (Set) ((ProviderHolder) this.delegate).value;
        return new ProtoFieldWriter(set);
    }
}

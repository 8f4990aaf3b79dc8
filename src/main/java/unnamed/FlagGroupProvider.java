package unnamed;

/**
 * Provides one {@link FlagGroup}; {@link FlagQueryProvider} reads a flag of the group through
 * {@link #getFlags}. Each subclass is the provider of one group.
 */
public abstract class FlagGroupProvider implements Provider {
    private final FlagGroup flags;

    protected FlagGroupProvider(FlagGroup flags) {
        this.flags = flags;
    }

    public final FlagGroup getFlags() {
        return flags;
    }

    @Override
    public final Object get() {
        return flags;
    }
}

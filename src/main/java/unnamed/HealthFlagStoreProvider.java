package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFlagStoreProvider extends FlagGroupProvider {
    public HealthFlagStoreProvider(FlagGroup flags) {
        super(flags);
    }
}

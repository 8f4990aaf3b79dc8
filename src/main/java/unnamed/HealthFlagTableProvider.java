package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFlagTableProvider extends FlagGroupProvider {
    public HealthFlagTableProvider(FlagGroup flags) {
        super(flags);
    }
}

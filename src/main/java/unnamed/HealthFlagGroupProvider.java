package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFlagGroupProvider extends FlagGroupProvider {
    public HealthFlagGroupProvider(FlagGroup flags) {
        super(flags);
    }
}

package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFlagsProvider extends FlagGroupProvider {
    public HealthFlagsProvider(FlagGroup flags) {
        super(flags);
    }
}

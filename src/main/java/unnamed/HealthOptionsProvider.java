package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthOptionsProvider extends FlagGroupProvider {
    public HealthOptionsProvider(FlagGroup flags) {
        super(flags);
    }
}

package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFeatureProvider extends FlagGroupProvider {
    public HealthFeatureProvider(FlagGroup flags) {
        super(flags);
    }
}

package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthConfigProvider extends FlagGroupProvider {
    public HealthConfigProvider(FlagGroup flags) {
        super(flags);
    }
}

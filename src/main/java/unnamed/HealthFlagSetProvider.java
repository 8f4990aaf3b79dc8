package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFlagSetProvider extends FlagGroupProvider {
    public HealthFlagSetProvider(FlagGroup flags) {
        super(flags);
    }
}

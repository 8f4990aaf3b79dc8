package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthSwitchesProvider extends FlagGroupProvider {
    public HealthSwitchesProvider(FlagGroup flags) {
        super(flags);
    }
}

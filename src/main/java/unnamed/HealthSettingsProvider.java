package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthSettingsProvider extends FlagGroupProvider {
    public HealthSettingsProvider(FlagGroup flags) {
        super(flags);
    }
}

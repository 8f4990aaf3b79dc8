package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthTogglesProvider extends FlagGroupProvider {
    public HealthTogglesProvider(FlagGroup flags) {
        super(flags);
    }
}

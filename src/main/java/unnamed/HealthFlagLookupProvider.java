package unnamed;

/** The provider of one group of the app's flags (see {@link FlagQueryProvider}). */
public final class HealthFlagLookupProvider extends FlagGroupProvider {
    public HealthFlagLookupProvider(FlagGroup flags) {
        super(flags);
    }
}

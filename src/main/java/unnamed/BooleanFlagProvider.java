package unnamed;

/** Provides one boolean flag of the app's config package, read anew on every call (false while unset). */
public final class BooleanFlagProvider implements Provider {
    private final Provider flagStore;
    private final String flagName;

    /** {@code flagStore} provides the {@link ActionsController} that reads the flags. */
    public BooleanFlagProvider(Provider flagStore, String flagName) {
        this.flagStore = flagStore;
        this.flagName = flagName;
    }

    public boolean value() {
        return ((ActionsController) flagStore.get()).getFlag("healthdata_android", flagName).isEnabled();
    }

    @Override
    public Object get() {
        return value();
    }
}

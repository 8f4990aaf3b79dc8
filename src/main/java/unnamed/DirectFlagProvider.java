package unnamed;

/** Provides one boolean flag of the app's config package, read anew on every call. */
public final class DirectFlagProvider implements Provider {
    private final Provider flagStore;
    private final String flagName;

    /** {@code flagStore} provides the {@link ActionsController} that reads the flags. */
    public DirectFlagProvider(Provider flagStore, String flagName) {
        this.flagStore = flagStore;
        this.flagName = flagName;
    }

    public Boolean getValue() {
        return ((ActionsController) flagStore.get()).getFlag("healthdata_android", flagName).isEnabled();
    }

    @Override
    public Object get() {
        return getValue();
    }
}

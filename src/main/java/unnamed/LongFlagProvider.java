package unnamed;

/** Provides one long flag of the app's config package, read anew on every call (0 while unset). */
public final class LongFlagProvider implements Provider {
    private final Provider flagStore;
    private final String flagName;

    /** {@code flagStore} provides the {@link ActionsController} that reads the flags. */
    public LongFlagProvider(Provider flagStore, String flagName) {
        this.flagStore = flagStore;
        this.flagName = flagName;
    }

    public Long value() {
        return ((ActionsController) flagStore.get()).getFlag("healthdata_android", flagName).getLong();
    }

    @Override
    public Object get() {
        return value();
    }
}

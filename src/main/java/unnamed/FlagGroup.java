package unnamed;

/**
 * A group of flags of the app's config package ("healthdata_android"): the flag the group answers
 * for itself ({@link #isEnabled}) and the store the group's other flags are read from
 * ({@link #flagStore}, a provider of the {@link ActionsController} that reads the flags).
 */
public class FlagGroup {
    public final Provider flagStore;
    private final String flagName;

    public FlagGroup(Provider flagStore, String flagName) {
        this.flagStore = flagStore;
        this.flagName = flagName;
    }

    /** Reads the group's own flag anew on every call. */
    public boolean isEnabled() {
        return ((ActionsController) flagStore.get()).getFlag("healthdata_android", flagName).isEnabled();
    }
}

package unnamed;

/** The theme being edited: a builder of the user's preferences. */
public final class ThemeState {
    public final ExtendableBuilder settingsBuilder;

    public ThemeState(ExtendableBuilder settingsBuilder) {
        this.settingsBuilder = settingsBuilder;
    }
}

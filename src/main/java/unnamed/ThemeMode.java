package unnamed;

/** How a theme is applied: DEFAULT follows the user's preferences. */
public enum ThemeMode {
    DEFAULT,
    LIGHT,
    DARK
}

package unnamed;

/** Turns a theme state into what the screens apply. */
public interface ThemeRenderer {
    Object render(ThemeState state, ThemeMode mode);
}

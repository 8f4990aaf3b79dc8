package unnamed;

/** The light or dark variant of a theme, as stored in ThemeSettings.variant. */
public final class ThemeVariant {
    public static final int UNSPECIFIED = 0;
    public static final int LIGHT = 1;
    public static final int DARK = 2;

    /** Accepts the stored numbers of the known variants. */
    public static final EnumVerifier VERIFIER = number -> number >= UNSPECIFIED && number <= DARK;

    private ThemeVariant() {}
}

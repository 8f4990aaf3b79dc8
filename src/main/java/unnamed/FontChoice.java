package unnamed;

/** A font picked by the user: its family name and style. */
public final class FontChoice {
    private final String family;
    private final FontStyle style;

    public FontChoice(String family, FontStyle style) {
        this.family = family;
        this.style = style;
    }

    public String getFamily() {
        return family;
    }

    public FontStyle getStyle() {
        return style;
    }
}

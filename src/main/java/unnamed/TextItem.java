package unnamed;

/** A list row that shows one text; rows with equal text are equal. */
public final class TextItem {
    public final String text;

    public TextItem(String text) {
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof TextItem && text.equals(((TextItem) o).text));
    }

    @Override
    public int hashCode() {
        return text.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "TextItem{text=" + text + "}";
    }
}

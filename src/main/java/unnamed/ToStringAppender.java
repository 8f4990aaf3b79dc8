package unnamed;

import java.util.function.Consumer;

/** Appends each value and a ", " separator to a StringBuilder (the toString of the data-set lists). */
public final class ToStringAppender implements Consumer {
    private final StringBuilder builder;
    /** The lambda this stands for; the app makes only the one that appends. */
    private final int kind;

    public ToStringAppender(StringBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        builder.append(value).append(", ");
    }
}

package unnamed;

import java.util.function.Predicate;

/**
 * One of the merged entry filters; kind picks the test. No kind is built anywhere in this version
 * (the one mapping that names kinds 6 and 7 is itself never built), so every kind refuses to run.
 */
public final class EntryFilter implements Predicate {
    private final int kind;

    public EntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object entry) {
        throw new UnsupportedOperationException("Entry filter kind " + kind + " is not part of this version");
    }
}

package unnamed;

import java.util.function.Function;

/**
 * One of the merged entry mappings; kind picks the mapping. No kind is built anywhere in this
 * version (the one mapping that names kind 1 is itself never built), so every kind refuses to run.
 */
public final class EntryMapper implements Function {
    private final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object entry) {
        throw new UnsupportedOperationException("Entry mapping kind " + kind + " is not part of this version");
    }
}

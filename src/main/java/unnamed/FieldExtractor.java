package unnamed;

import java.util.function.Function;

/**
 * Reads one field of a value; the kind names the field. Kind 16: the identifier a denied app is
 * remembered by among the denied apps the user has already seen.
 */
public final class FieldExtractor implements Function {
    private final int kind;

    public FieldExtractor(int kind) {
        if (kind != 16) {
            throw new IllegalArgumentException("Unknown field kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((DeniedApp) value).deniedAppIdentifier;
    }
}

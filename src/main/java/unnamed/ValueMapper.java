package unnamed;

import java.util.function.Function;

/**
 * Maps a looked-up value, chosen by kind. Kind 6 turns the usage-reporting status into whether
 * reporting is on (access level 1).
 */
public final class ValueMapper implements Function {
    private final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 6) {
            return ((PackageVersionCache) input).isActive();
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}

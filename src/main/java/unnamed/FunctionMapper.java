package unnamed;

import java.util.Map;
import java.util.function.Function;

/** Maps the entries of the permission multimap (package name to permission group) to their keys. */
public final class FunctionMapper implements Function {
    /** The lambda this stands for; the app makes only kind 12, the entry's key. */
    private final int kind;

    public FunctionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}

package unnamed;

import android.content.Context;

/**
 * Lazily derived values of the application context, one per kind; callers memoize it. Kind 16
 * gives the app's package name.
 */
public final class ContextSupplier implements java.util.function.Supplier {
    private final Context context;
    private final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 16:
                return context.getPackageName();
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}

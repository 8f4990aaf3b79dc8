package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Kind 1: the default allowlist, used when the configured allowlist has no entry for a package.
 * This build bundles no default allowlist, so it is the empty settings message: no package is
 * allowlisted by default.
 */
public final class AllowlistMapSupplier implements Supplier {
    private final int kind;
    private final Context context;

    public AllowlistMapSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final AutoDeleteSettings get() {
        return AutoDeleteSettings.DEFAULT_INSTANCE;
    }
}

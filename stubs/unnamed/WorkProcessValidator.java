// Stand-in for the work framework's process validator: only the members this app calls.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks that the work manager's job service runs in the expected process. */
public final class WorkProcessValidator {
    public static final ClassLookup logger =
            ClassLookup.forName("com/google/apps/tiktok/contrib/work/impl/DefaultProcessValidator");

    public enum Mode { OFF, LOG, THROW }

    public final Context context;
    public final PackageManager packageManager;
    public final Mode mode;

    public WorkProcessValidator(Context context, Mode mode) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.mode = mode;
    }
}

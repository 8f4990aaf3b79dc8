package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * The packages that may not ask for health permissions. The deny list comes with the app's flags
 * (the config package "healthdata_android", as stored on the device); the code does not name its
 * flag, so the stored set is read under "denied_packages".
 */
public final class AppDenylist {
    private final Set<String> packageNames;
    private final SharedPreferences flags;

    public AppDenylist(Set<String> packageNames) {
        this.packageNames = Set.copyOf(packageNames);
        this.flags = null;
    }

    /** The deny list as the device's stored flags hold it now. */
    public AppDenylist(Context context) {
        this.packageNames = Collections.emptySet();
        this.flags = context.getSharedPreferences("healthdata_android", Context.MODE_PRIVATE);
    }

    public boolean contains(String packageName) {
        if (flags != null) {
            return flags.getStringSet("denied_packages", Collections.emptySet()).contains(packageName);
        }
        return packageNames.contains(packageName);
    }
}

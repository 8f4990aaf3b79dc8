// Stand-in for the flags library's preference helper: only the members this app calls.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** The flags library's own preference file. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("phenotype_prefs", Context.MODE_PRIVATE);
    }
}

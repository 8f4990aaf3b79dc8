// Stand-in for the preference library's PreferenceManager: the framework's manager, plus the styled context and the current screen.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

/**
 * Preferences built in code are attached to this manager through {@link #attach}, which lets
 * them look up their storage and register their dialogs with it.
 */
public class PreferenceContext extends PreferenceManager {
    /** Request codes the preferences may use for activity results start here. */
    private static final int FIRST_REQUEST_CODE = 100;

    /** The styled context the preferences and their views are built with. */
    public final Context context;
    /** The screen the fragment shows, or null before one is set. */
    public PreferenceScreen screen;
    /** Hidden root that attaches screens to this manager (the framework does that when a group adds a child). */
    private final PreferenceScreen root;

    public PreferenceContext(Activity activity, Context context) {
        super(activity, FIRST_REQUEST_CODE);
        this.context = context;
        this.root = createPreferenceScreen(context);
    }

    /** Attaches a screen built with {@code new PreferenceScreen(context, null)} to this manager. */
    public void attach(Preference preference) {
        root.addPreference(preference);
    }

    /** Detaches a screen attached with {@link #attach}; the preference prepares for its removal. */
    public void detach(Preference preference) {
        root.removePreference(preference);
    }
}

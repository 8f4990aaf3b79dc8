// Stand-in for the preference library's change listener, as the framework's: it sees the new value
// before it is stored and returns whether to store it.
package unnamed;

import android.preference.Preference;

public interface PreferenceListener extends Preference.OnPreferenceChangeListener {
}

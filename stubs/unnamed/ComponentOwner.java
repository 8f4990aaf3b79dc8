// Stand-in for the peer framework's locale provider, implemented by peered fragments.
package unnamed;

import java.util.Locale;

public interface ComponentOwner {
    /** The locale the fragment's content is shown in. */
    Locale getLocale();
}

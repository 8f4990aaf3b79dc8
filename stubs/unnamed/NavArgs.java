// Stand-in for the fragment-argument helper of the UI framework: only the members this app calls.
package unnamed;

import android.os.Bundle;

/**
 * The argument of a fragment to navigate to, as a Bundle: a string (a category, package or data
 * type name) or a proto message, stored under the key the fragments read it from
 * ({@link ComponentManager#ARGUMENT_KEY}).
 */
public final class NavArgs {
    private final Object value;

    private NavArgs(Object value) {
        this.value = value;
    }

    public static NavArgs of(String name) {
        return new NavArgs(name);
    }

    public static NavArgs fromName(String name) { return of(name); } // Spelling some callers use.

    public static NavArgs of(GeneratedMessageLite message) {
        return new NavArgs(message);
    }

    /**
     * Prepares the start destination's arguments: the start screen takes no fragment argument, so
     * any value under the argument key is removed.
     */
    public static Bundle addDefaults(Bundle bundle) {
        bundle.remove(ComponentManager.ARGUMENT_KEY);
        return bundle;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (value instanceof GeneratedMessageLite) {
            bundle.putByteArray(ComponentManager.ARGUMENT_KEY, ((GeneratedMessageLite) value).toByteArray());
        } else {
            bundle.putString(ComponentManager.ARGUMENT_KEY, (String) value);
        }
        return bundle;
    }
}

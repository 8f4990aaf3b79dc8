// Stand-in for the navigation library's NavDestination: one screen of a navigation graph (a fragment, unless a subclass says otherwise).
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

public class NavDestination {
    /** The graph this destination belongs to; null for the root graph. */
    public NavGraph parent;
    int id;
    CharSequence label;
    /** The fragment (or, for an {@link ActivityDestination}, activity) class to show. */
    String className;
    final Bundle defaultArgs = new Bundle();
    /** The arguments declared with argType "reference" (a resource id); a label shows such an argument as its resource's text. */
    final java.util.Set<String> referenceArgs = new java.util.HashSet<>();
    final SparseArray<Action> actions = new SparseArray<>();

    // Spelling some callers use.
    public int id() {
        return getId();
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }

    public boolean isReferenceArgument(String name) {
        return referenceArgs.contains(name);
    }

    /** The action with this id, declared here or on an enclosing graph; null if none. */
    Action findAction(int actionId) {
        for (NavDestination d = this; d != null; d = d.parent) {
            Action action = d.actions.get(actionId);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** This destination's argument defaults, overridden by {@code args}. */
    Bundle withDefaults(Bundle args) {
        Bundle all = new Bundle(defaultArgs);
        if (args != null) {
            all.putAll(args);
        }
        return all;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ")"
                + (className != null ? " class=" + className : "") + (label != null ? " label=" + label : "");
    }

    /** A navigation action: where it leads, with which options and argument defaults. */
    static final class Action {
        final int destinationId;
        final NavOptions options;
        final Bundle defaultArgs;

        Action(int destinationId, NavOptions options, Bundle defaultArgs) {
            this.destinationId = destinationId;
            this.options = options;
            this.defaultArgs = defaultArgs;
        }
    }
}

package unnamed;

import android.view.ViewGroup;

import com.google.android.apps.healthdata.shared.action.ActionItemView;

/** Creates the list rows the action binders fill in. */
public final class ResourceAttributeCache {
    private ResourceAttributeCache() {
    }

    /** A new, empty action row for {@code parent}; the binder sets its title, text and listener. */
    public static ActionItemView createEmptyView(ViewGroup parent) {
        return DateFormatter.inflateActionItemView(parent);
    }
}

// Stand-in for the peer framework's fragment context: the context a peered fragment hands out and inflates with.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/** Wraps a peered fragment's context; its inflater inflates with this context. */
public final class ComponentContextWrapper extends ContextWrapper {
    /** The fragment the context belongs to. */
    public final BaseFragment3 fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public ComponentContextWrapper(BaseFragment3 fragment, Context base) {
        super(Checks.checkNotNull(base));
        this.fragment = Checks.checkNotNull(fragment);
    }

    public ComponentContextWrapper(BaseFragment3 fragment, LayoutInflater baseInflater) {
        this(fragment, baseInflater.getContext());
        this.baseInflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(name);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}

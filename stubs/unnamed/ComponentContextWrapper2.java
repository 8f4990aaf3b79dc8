// Stand-in for the DI library's fragment context wrapper: the context (and inflater) of views made for a fragment.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/**
 * Wraps a fragment's context so that views inflated with it can find the fragment (and through it
 * their component). Its inflater inflates with this context. The fragment is let go when it is
 * destroyed.
 */
public final class ComponentContextWrapper2 extends ContextWrapper {
    private BaseFragment3 fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public ComponentContextWrapper2(Context base, BaseFragment3 fragment) {
        super(Checks.checkNotNull(base));
        this.fragment = Checks.checkNotNull(fragment);
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                ComponentContextWrapper2.this.fragment = null;
                baseInflater = null;
                inflater = null;
            }
        });
    }

    public ComponentContextWrapper2(LayoutInflater baseInflater, BaseFragment3 fragment) {
        this(baseInflater.getContext(), fragment);
        this.baseInflater = baseInflater;
    }

    /** The fragment the context belongs to. */
    public BaseFragment3 getFragment() {
        HiltUtils.checkState(fragment != null, "The fragment of this context was destroyed");
        return fragment;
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

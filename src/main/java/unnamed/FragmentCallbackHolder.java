package unnamed;

/** A fragment's compat helper: the list its Holder keeps is the helper's pending callbacks. */
public final class FragmentCallbackHolder {
    public final BaseFragment3 fragment;

    public FragmentCallbackHolder(BaseFragment3 fragment) {
        this.fragment = fragment;
    }
}

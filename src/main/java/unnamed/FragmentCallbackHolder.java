package unnamed;

/**
 * A fragment's own lifecycle, which its peer and mixins observe (the fragment forwards its
 * callbacks to it); the list its Holder keeps is the helper's pending callbacks.
 */
public final class FragmentCallbackHolder extends FragmentLifecycleRegistry {
    public final BaseFragment3 fragment;

    public FragmentCallbackHolder(BaseFragment3 fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}

package unnamed;

/**
 * Pairs a fragment with its component; both references are final.
 */
public final class FragmentPeer {
    public final Object fragment;
    public final Object component;

    public FragmentPeer(Object fragment, Object component) {
        this.fragment = fragment;
        this.component = component;
    }

    /**
     * The byte array is ignored.
     */
    public FragmentPeer(Object component, Object fragment, byte[] bs) {
        this.component = component;
        this.fragment = fragment;
    }
}

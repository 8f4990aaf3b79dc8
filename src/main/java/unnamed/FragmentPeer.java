package unnamed;

/**
 * Pairs a fragment with its component; both references are final.
 */
public final class FragmentPeer {
    public final Object fragment;
    public final Object component;
    /** The proto store and the executor of a data-source peer (the byte[] constructor), read under these names. */
    public final Object dispatcher;
    public final Object executor;

    public FragmentPeer(Object fragment, Object component) {
        this.fragment = fragment;
        this.component = component;
        this.dispatcher = null;
        this.executor = null;
    }

    /**
     * The byte array is ignored.
     */
    public FragmentPeer(Object component, Object fragment, byte[] bs) {
        this.component = component;
        this.fragment = fragment;
        this.dispatcher = component;
        this.executor = fragment;
    }
}

// Stand-in for the notification library's side-channel state: only the members this app calls.
package unnamed;

public final class SideChannelCompat {
    public static final Object listenersLock = new Object();
    public static final Object lock = new Object();
    /** Made on first use, under {@link #lock}. */
    public static SideChannelManager sideChannelManager;

    private SideChannelCompat() {
    }
}

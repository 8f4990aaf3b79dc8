package unnamed;

/** The logger of the lookups of app info by package name in the data screens' peers. */
public final class PeerLookups {
    public static final ClassLookup PEER_NAME = ClassLookup.forName("unnamed/PeerLookups");

    private PeerLookups() {
    }
}

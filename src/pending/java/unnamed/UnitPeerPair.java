package unnamed;

/**
 * Immutable pair of the peer and the converter for one preference.
 */
public final class UnitPeerPair implements PreferenceListener {
    public final UnitSettingFragmentPeer peer;
    public final UnitConverter converter;

    public UnitPeerPair(UnitSettingFragmentPeer peer, UnitConverter converter) {
        this.peer = peer;
        this.converter = converter;
    }
}

package unnamed;

import android.preference.Preference;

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

    /**
     * Stores the chosen unit: the converter writes it to the units store, and the save callbacks
     * registered in onCreate log a failure. True lets the preference show the new value at once.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        FutureResult saved = converter.convert((String) newValue);
        peer.fragmentManager.listen(() -> saved, peer.saveCallbacks);
        return true;
    }
}

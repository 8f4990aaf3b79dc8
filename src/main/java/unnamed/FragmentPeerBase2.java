package unnamed;

/** Base class of the fragment peer, holding the fragment it serves. */
class FragmentPeerBase2
{
    /**
     * Assigned by the dialog fragment's onAttach right after the peer is built; null before that.
     */
    DeviceSecurityEducationDialogFragment fragment;
}

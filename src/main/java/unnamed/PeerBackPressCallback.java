/*
 * A back-press callback, enabled from creation, that cancels onboarding through the peer.
 */
package unnamed;

final class PeerBackPressCallback extends BackPressCallbackBase
{
    final OnboardingFragmentPeer peer;
    
    public PeerBackPressCallback(final OnboardingFragmentPeer peer) {
        super(true);
        this.peer = peer;
    }
    
    public final void handleOnBackPressed() {
        this.peer.cancel();
    }
}

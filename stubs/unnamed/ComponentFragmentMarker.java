// Stand-in for the peer framework's marker of a peered component (a fragment whose logic lives in a peer object).
package unnamed;

public interface ComponentFragmentMarker {}

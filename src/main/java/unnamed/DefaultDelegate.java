package unnamed;

/**
 * The delegate a {@link FragmentPeer3} made from a context starts with: it stands in until a real
 * one is set, and offers nothing of its own.
 */
public final class DefaultDelegate {
}

// Stand-in for an injected library singleton the app provides (ExecutorHolder.dispatcher) but never calls.
package unnamed;

public final class SharedDispatcher {
    /** The byte[] only selects this constructor. */
    public SharedDispatcher(byte[] unused) {
    }
}

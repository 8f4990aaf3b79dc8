// Stand-in for the performance library's network event recorder settings: only the member this app reads.
package unnamed;

public final class NetworkEventRecorder {
    /** The hook called for each recorded event (the one-letter name is its callers' spelling). */
    public final EventRecorderHook a;

    public NetworkEventRecorder(EventRecorderHook a) {
        this.a = a;
    }
}

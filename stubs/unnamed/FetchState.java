// Stand-in for the subscription framework's fetch state: only the members this app calls.
package unnamed;

public final class FetchState {
    public final DataTask provider;
    public final Object key;
    public final FetchTrace tracer;
    public final long sequence;
    public final int state;
    public final LoadRequest load;

    public FetchState(DataTask provider, Object key, FetchTrace tracer, long sequence, int state, LoadRequest load) {
        this.provider = provider;
        this.key = key;
        this.tracer = tracer;
        this.sequence = sequence;
        this.state = state;
        this.load = load;
    }
}

package unnamed;

/** Sent by the auto-delete screen when the user picks a range: the state that range stands for. */
public final class RangeSelectedEvent implements Loggable {
    private final AutoDeleteState state;

    public RangeSelectedEvent(AutoDeleteState state) {
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
    }

    public AutoDeleteState getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof RangeSelectedEvent && ((RangeSelectedEvent) o).state.equals(state));
    }

    @Override
    public int hashCode() {
        return state.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "RangeSelectedEvent{state=" + state + "}";
    }
}

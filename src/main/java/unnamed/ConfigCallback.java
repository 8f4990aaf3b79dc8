package unnamed;

/**
 * Async steps of the config and account flows, chosen by kind: 1 hands on the process result once
 * the config is loaded; 5 turns the account's session into a selection result.
 */
public final class ConfigCallback implements AsyncFunction {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public ConfigCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public FutureResult apply(Object input) {
        if (kind == 5) {
            SessionQuery accountId = (SessionQuery) third;
            SelectionState state = input == null ? SelectionState.INVALID : SelectionState.SELECTED;
            return Futures.immediateFuture(new SelectionResult(accountId, state, null, input, (SelectionOptions) second));
        }
        return Futures.immediateFuture(third);
    }
}

package unnamed;

/**
 * Runs a set of listener calls, then the follow-up callable once they are all done, and hands
 * back the follow-up's future.
 */
public interface ListenerInvoker {
    FutureResult invokeAll(FutureCallable followUp, ImmutableIntSet calls);
}

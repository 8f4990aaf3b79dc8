// Stand-in for the executors module's state: only the members this app calls.
package unnamed;

public final class ExecutorsModule {
    /** An {@link OptionalHolder} of the thread interceptor. */
    public final Object delegate;

    public ExecutorsModule(Object delegate) {
        this.delegate = delegate;
    }
}

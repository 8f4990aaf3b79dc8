package unnamed;

public final class AutoDeleteKeys {
    public static final ClientTag READ_AUTO_DELETE_KEY;
    public final Holder session;
    public final FutureTracker config;
    public final CardBinder dataStore;

    static  {
        READ_AUTO_DELETE_KEY = new ClientTag("read_auto_delete_key");
    }

    public AutoDeleteKeys(Holder session, FutureTracker config, CardBinder dataStore) {
        this.session = session;
        this.config = config;
        this.dataStore = dataStore;
        this.futureTracker = config;
        // The session holds the auto-delete store (its delegate) and the executor (its owner).
        this.storeAndExecutor = new KeyValue(session.owner, session.delegate);
    }

    /** The executor (first) and the {@link Dispatcher} of the auto-delete setting (second). */
    public final KeyValue storeAndExecutor;
    // Spelling some callers use.
    public final FutureTracker futureTracker;
    /** The tag writes of the auto-delete setting are tracked under. */
    public static final ClientTag futureTag = READ_AUTO_DELETE_KEY;
}

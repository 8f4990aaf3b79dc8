package unnamed;

/**
 * A future of the account store, tied to the session that asked for it. It completes as the
 * store's future does.
 */
public final class FutureResultWrapper extends FluentFuture {
    public final SqlDatabaseSession session;

    public FutureResultWrapper(SqlDatabaseSession session, FutureResult delegate) {
        super(delegate);
        this.session = session;
    }
}

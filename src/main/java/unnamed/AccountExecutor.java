package unnamed;

import java.util.concurrent.Executor;

/** Runs the account store's updates for one session on the session's executor. */
public final class AccountExecutor implements Executor {
    public final SqlDatabaseSession session;
    private final Executor executor;
    /** Which of the session's stores the updates are for; the app uses 1 (the account store). */
    private final int kind;

    public AccountExecutor(SqlDatabaseSession session, Executor executor, int kind) {
        this.session = session;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}

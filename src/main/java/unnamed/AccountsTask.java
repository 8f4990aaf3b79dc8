/*
 * Wraps the given context and executor in two holder objects kept as public final fields, and
 * leaves preferencesClient null until something outside assigns it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Fetches account tokens; keeps the account client it made over the "accounts" preferences. */
public final class AccountsTask {
    public final ContextRef contextHolder;
    public final ExecutorRef executorHolder;
    /**
     * The constructor never sets this, so it stays null until assigned and readers must allow for
     * that.
     */
    public PlayServicesClient preferencesClient;

    public AccountsTask(Context context, Executor executor) {
        this.contextHolder = new ContextRef(context);
        this.executorHolder = new ExecutorRef(executor);
    }

    public static final class ContextRef {
        public final Object context;

        ContextRef(Object context) {
            this.context = context;
        }
    }

    public static final class ExecutorRef {
        public final Object executor;

        ExecutorRef(Object executor) {
            this.executor = executor;
        }
    }
}

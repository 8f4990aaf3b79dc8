package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Two small steps of the database setup merged into one class; kind selects the step. Kind 15 (a
 * Callable on the app context) tells whether a restored backup still waits to be taken over.
 */
public final class ContextCallable implements Callable, Mapper {
    private final Object target;
    private final int kind;

    public ContextCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 15) {
            // Set when a backup was restored; the setup chain clears it once the data is taken over.
            return SampleChecks.getPreferences((Context) target).getBoolean("DATABASE_RESTORE", false);
        }
        throw new IllegalStateException("ContextCallable kind " + kind + " is not a Callable");
    }

    @Override
    public Object apply(Object input) {
        // Only TaskDispatcher kind 8, which no caller builds, makes the data-store update step (kind 3).
        throw new IllegalStateException("ContextCallable kind " + kind + " is not a data-store update");
    }
}

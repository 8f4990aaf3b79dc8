package unnamed;

import android.database.Cursor;

import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * The pending result of a query: a future of an open Cursor (or of what earlier steps made of it).
 * Each transform step runs on the given executor and closes the Cursor it was handed once it
 * returns, so a step must copy what it needs out of the cursor. toFuture() ends the pipeline.
 */
public final class FutureHolder {
    public final FluentFuture future;

    public FutureHolder(FluentFuture future) {
        this.future = future;
    }

    /**
     * {@code step} is a {@link ResultFunction} or a java.util.function.Function of the previous
     * value.
     */
    public FutureHolder transform(Object step, Executor executor) {
        return new FutureHolder(future.transform(value -> {
            try {
                if (step instanceof ResultFunction) {
                    return ((ResultFunction) step).apply(null, value);
                }
                return ((Function) step).apply(value);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                if (value instanceof Cursor) {
                    ((Cursor) value).close();
                }
            }
        }, executor));
    }

    /**
     * Ends the pipeline. A Cursor that no step consumed is closed when the future completes, so
     * the returned value is then already closed.
     */
    public FluentFuture toFuture() {
        future.addListener(() -> {
            try {
                Object value = Futures.getDone(future);
                if (value instanceof Cursor) {
                    ((Cursor) value).close();
                }
            } catch (Exception e) {
                // A failed pipeline has nothing to close.
            }
        }, InlineExecutor.INSTANCE);
        return future;
    }

    // Spelling some callers use.
    public FutureHolder mapRows(Object step, Executor executor) { return transform(step, executor); }

    // Spelling some callers use.
    public FutureHolder mapResults(Object step, Executor executor) { return transform(step, executor); }

    // Spelling some callers use.
    public FutureHolder mapWith(Object step, Executor executor) { return transform(step, executor); }

    // Spelling some callers use.
    public FutureHolder map(Object step, Executor executor) { return transform(step, executor); }

    // Spelling some callers use.
    public FluentFuture asFuture() { return toFuture(); }

    // Spelling some callers use.
    public FluentFuture build() { return toFuture(); }
}

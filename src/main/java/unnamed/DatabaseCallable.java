/*
 * Reads one work spec through the processor's database: call first appends the spec's tags to the
 * caller's list, then returns the spec, so the list is filled once call returns.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads a work spec in the processor's database transaction, collecting its tags into tags. */
public final class DatabaseCallable implements Callable<Object> {
    private final int kind;
    private final WorkProcessor processor;
    /**
     * Owned by the caller, which reads the tags from it after call.
     */
    private final List<String> tags;
    private final String workSpecId;

    public DatabaseCallable(WorkProcessor processor, List tags, String workSpecId, int kind) {
        this.kind = kind;
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override
    public Object call() {
        // Appends rather than replaces, so tags already in the list stay.
        tags.addAll(processor.database.B().tagsOf(workSpecId));
        return processor.database.B().get(workSpecId);
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The body run inside runBlocking: does the blocking work, completes the task with its value and
 * hands the value on to the waiting continuation. A failure fails the task instead.
 */
public final class BlockingTask implements Function2<Object, Continuation<? super Object>, Object> {
    private final int kind;
    private final BlockingWork work;
    private final CompletableTask task;
    private final Resumable resumable;

    public BlockingTask(BlockingWork work, CompletableTask task, Resumable resumable, Continuation continuation, int kind) {
        this.kind = kind;
        this.work = work;
        this.task = task;
        this.resumable = resumable;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        Object value;
        try {
            value = work.run();
        } catch (Throwable t) {
            task.fail(t);
            return Unit.INSTANCE;
        }
        task.complete(value);
        if (resumable != null) {
            resumable.resume(value);
        }
        return Unit.INSTANCE;
    }
}

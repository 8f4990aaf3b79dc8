package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body of a work run: runs the worker and yields whether it must run again. */
public final class WorkBlock implements Function2<Object, Continuation<? super Object>, Object> {
    private final int kind;
    private final WorkRunner runner;

    public WorkBlock(WorkRunner runner, Continuation continuation, int kind, Object unused) {
        this.kind = kind;
        this.runner = runner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        try {
            return runner.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

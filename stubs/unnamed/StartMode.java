// Stand-in for the coroutine library's CoroutineStart helpers, with the start mode passed as its ordinal + 1 (1 = DEFAULT).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class StartMode {
    private StartMode() {}

    private static CoroutineStart of(int mode) {
        return CoroutineStart.values()[mode - 1];
    }

    public static boolean isLazy(int mode) {
        return of(mode).isLazy();
    }

    /** Starts {@code block} with {@code receiver}, reporting its result to {@code completion}. */
    public static void start(int mode, Function2 block, Object receiver, Continuation completion) {
        of(mode).invoke(block, receiver, completion);
    }
}

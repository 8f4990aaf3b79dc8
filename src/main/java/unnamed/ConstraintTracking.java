// Stand-in for the work library's constraint tracking launcher: only the members this app calls.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ConstraintTracking {
    private ConstraintTracking() {
    }

    /** Collects the spec's constraint states on {@code dispatcher}, telling {@code listener} each one. */
    public static TrackingJob listen(SharedStateHolder trackers, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintListener listener) {
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> trackers.createTaskChain(spec).collect((state, c) -> {
                    listener.onConstraintsStateChanged(spec, state);
                    return Unit.INSTANCE;
                }, continuation));
        return new TrackingJob(job);
    }
}

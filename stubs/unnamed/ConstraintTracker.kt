// Stand-in for WorkManager's ConstraintController: one kind of constraint a work request can have.
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * [observe] emits an Integer whenever the constraint's state changes: 0 while it is met, else the
 * stop reason a worker gets when it is not (the platform's JobParameters.STOP_REASON_* numbers).
 */
interface ConstraintTracker {
    fun appliesTo(workSpec: WorkSpec): Boolean

    fun observe(constraints: Constraints): Flow<Any?>
}

/** A constraint decided by one tracked device condition. */
abstract class TrackedConstraint(private val tracker: StateTracker, private val stopReason: Int) : ConstraintTracker {
    /** Whether [state] (the tracker's) keeps the constraint from being met. */
    protected abstract fun isConstrained(state: Any?): Boolean

    override fun observe(constraints: Constraints): Flow<Any?> = callbackFlow<Any?> {
        val listener: (Any?) -> Unit = { state -> trySend(if (isConstrained(state)) stopReason else 0) }
        tracker.addListener(listener)
        awaitClose { tracker.removeListener(listener) }
    }.distinctUntilChanged()
}

/** What the network tracker holds: the default network's state. */
data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)

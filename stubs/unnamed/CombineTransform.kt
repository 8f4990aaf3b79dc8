// Stand-in for the transform a flow library's combineTransform runs on the latest values of each flow.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [ConstraintOutcome] of the constraint trackers' latest states, each time any of them
 * changes. [continuation] is the caller's, unused: the transform never suspends on its own.
 */
class CombineTransform(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, latest: Array<Any?>) {
        collector.emit(ConstraintOutcome.of(latest))
    }
}

// Stand-in for a flow library's filtering collector: passes some of the values on to another collector.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream]. Mode 1 passes only constraint outcomes that are not met (a
 * [ConstraintOutcome] with a non-zero stop reason); any other mode passes every value.
 */
class CollectorWrapper(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 1 && !(value is ConstraintOutcome && !value.isMet)) {
            return
        }
        downstream.emit(value)
    }
}

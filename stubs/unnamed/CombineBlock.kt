// Stand-in for the block a flow library's combine runs in its scope: collects the combined flows into a collector.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * Combines [flows] (kotlinx.coroutines' combineTransform): whenever any of them emits, [transform]
 * gets the latest value of each, copied into an array from [arrayFactory], and emits into
 * [collector]. Nothing is combined until every flow has emitted once.
 */
class CombineBlock(
    private val flows: Array<Flow<Any?>>,
    private val arrayFactory: () -> Array<Any?>,
    private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val combined = combineTransform<Any?, Any?>(flows.asList()) { latest ->
            val values = arrayFactory()
            latest.copyInto(values)
            transform(this, values)
        }
        collector.emitAll(combined)
    }
}

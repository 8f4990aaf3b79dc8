// Stand-in for a flow library's onEach: a flow that runs an action on each value before passing it on.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class ObservedFlow(upstream: Flow<Any?>, action: suspend (Any?) -> Unit) : Flow<Any?> {
    private val observed = upstream.onEach(action)

    override suspend fun collect(collector: FlowCollector<Any?>) = observed.collect(collector)
}

/*
 * Sends each emitted value into the shared channel, tagged with this collector's fixed index, then
 * yields before returning.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

private class FlowEmitAction<T : Any>(
    private val flow: Channel<IndexedValue<T>>,
    private val index: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        flow.send(IndexedValue(index, value))
        yield()
    }
}

// Stand-in for Kotlin standard library and flow helpers merged into one holder: only the members this app calls.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object SharedUtils {
    @JvmStatic
    fun <T> addAll(target: MutableCollection<in T>, elements: Iterable<T>): Boolean = target.addAll(elements)

    @JvmStatic
    fun listOfItems(vararg items: Any?): List<Any?> = listOf(*items)

    /** The collection's size, or 10 for an iterable that is no collection (a capacity hint). */
    @JvmStatic
    fun collectionSize(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10

    @JvmStatic
    fun toList(iterable: Iterable<Any?>): List<Any?> = iterable.toList()

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    /**
     * Collects [flow] into [collector]. Returns null when the flow completes, or the exception the
     * flow itself failed with; failures thrown by [collector] (and cancellation) are rethrown.
     */
    @JvmStatic
    suspend fun catchFailure(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var downstreamFailure: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstreamFailure = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstreamFailure || e is kotlin.coroutines.cancellation.CancellationException) {
                throw e
            }
            return e
        }
        return null
    }
}

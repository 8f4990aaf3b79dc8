// Stand-in for the array factory a flow library's combine uses: a fresh array, one slot per flow.
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowArraySupplier(private val flows: Array<Flow<Any?>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}

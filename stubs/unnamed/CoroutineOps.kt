// Stand-in for coroutine helpers merged into one holder (await a future, launch a job, first value of a flow): only the members this app calls.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object CoroutineOps {
    /** Suspends until [future] (a [FutureResult]) is done; returns its value or throws its failure. */
    @JvmStatic
    suspend fun await(future: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> OptionalUtils.await(future as FutureResult<*>, continuation) }

    /**
     * Launches the suspending [block] (a `suspend CoroutineScope.() -> Unit`, e.g. a Function2) in [scope]. Bit 1 of [mask] selects the empty context and bit 2
     * the default start; otherwise [start] is the start mode's ordinal + 1.
     */
    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job {
        val jobContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start - 1]
        @Suppress("UNCHECKED_CAST")
        return scope.launch(jobContext, mode, block as suspend CoroutineScope.() -> Unit)
    }

    /** The first value [flow] emits; throws NoSuchElementException when it ends empty. */
    @JvmStatic
    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()
}

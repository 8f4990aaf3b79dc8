// Stand-in for a coroutine library's undispatched start: runs a block at once in the caller's thread.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object ScopeLauncher {
    /**
     * Starts [block] on [receiver] without dispatching, completing into [scope]'s continuation.
     * Returns the block's result when it finished at once, or COROUTINE_SUSPENDED when it
     * suspended (the continuation is resumed later).
     */
    @JvmStatic
    fun startDirect(scope: ScopedTask, receiver: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, scope.continuation)
}

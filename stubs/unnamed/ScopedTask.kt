// Stand-in for a flow library's scope coroutine: the scope a flow operator's block runs in, ending in the caller's continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope with the caller's [coroutineContext]; [continuation] is resumed when the block ends. */
class ScopedTask(
    override val coroutineContext: CoroutineContext,
    @JvmField val continuation: Continuation<Unit>
) : CoroutineScope

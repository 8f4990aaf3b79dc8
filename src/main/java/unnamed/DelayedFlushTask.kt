package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Kind 8: waits the manager's flush delay (its [DataNotificationManager.clock], a duration), then
 * flushes the buffered keys. Cancelling the job before the delay ends drops the flush.
 */
class DelayedFlushTask(
    private val manager: DataNotificationManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = manager.clock
        delay(duration.b * 1000L + duration.c / 1_000_000)
        manager.flushPendingNotifications()
    }
}

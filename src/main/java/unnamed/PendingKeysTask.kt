package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 5: turns the keys taken from the buffer ([container]'s element) into the apps to notify and
 * sends each its broadcast. When preparing fails (a null list) nothing is sent.
 */
class PendingKeysTask(
    private val manager: DataNotificationManager,
    private val container: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keys = container.element as Map<*, *>
        val registrations = manager.prepareNotifications(keys) ?: return
        val context = manager.store.holder as Context
        for (registration in registrations) {
            context.sendBroadcast((registration as NotificationRegistration).toIntent())
        }
    }
}

// Stand-in for WorkManager's BroadcastReceiverConstraintTracker: a condition read from a sticky broadcast.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Follows the broadcasts matching [filter] while someone listens; [read] turns each broadcast (and
 * the sticky one at registration) into the condition's state.
 */
open class StatusTracker(
    private val context: Context,
    private val filter: IntentFilter,
    private val read: (Intent) -> Boolean
) : StateTracker(false) {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setState(read(intent))
        }
    }

    override fun addListener(listener: (Any?) -> Unit) {
        val first = !hasListeners()
        if (first) {
            context.registerReceiver(receiver, filter)?.let { setState(read(it)) }
        }
        super.addListener(listener)
    }

    override fun removeListener(listener: (Any?) -> Unit) {
        super.removeListener(listener)
        if (!hasListeners()) {
            context.unregisterReceiver(receiver)
        }
    }
}

// Stand-in for WorkManager's NetworkRequestConstraintController: only the members this app calls.
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Met while some network satisfies the work's own network request (capabilities and transports). */
class ConnectivityController(private val connectivityManager: ConnectivityManager) : ConstraintTracker {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkRequest != null

    /**
     * Emits bare Integers (0 while met, 7 when no matching network remains), where WorkManager's
     * controller emits ConstraintsMet and ConstraintsNotMet objects.
     */
    override fun observe(constraints: Constraints): Flow<Any?> = callbackFlow<Any?> {
        val data = constraints.requiredNetworkRequest
        val builder = NetworkRequest.Builder()
        data?.capabilities?.forEach { builder.addCapability(it) }
        data?.transports?.forEach { builder.addTransportType(it) }
        val available = HashSet<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                synchronized(available) { available.add(network) }
                trySend(0)
            }

            override fun onLost(network: Network) {
                val none = synchronized(available) { available.remove(network); available.isEmpty() }
                if (none) trySend(STOP_REASON_CONSTRAINT_CONNECTIVITY)
            }
        }
        trySend(STOP_REASON_CONSTRAINT_CONNECTIVITY)
        connectivityManager.registerNetworkCallback(builder.build(), callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private companion object {
        const val STOP_REASON_CONSTRAINT_CONNECTIVITY = 7
    }
}

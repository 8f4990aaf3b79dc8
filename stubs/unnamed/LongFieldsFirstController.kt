// Stand-in for WorkManager's NetworkConnectedController (network type CONNECTED): only the members this app calls.
package unnamed

class LongFieldsFirstController(tracker: StateTracker) : TrackedConstraint(tracker, 7) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == 1

    override fun isConstrained(state: Any?): Boolean = (state as NetworkState?)?.let { !it.isConnected || !it.isValidated } ?: true
}

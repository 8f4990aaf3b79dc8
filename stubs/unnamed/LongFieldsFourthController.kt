// Stand-in for WorkManager's NetworkMeteredController (network type METERED): only the members this app calls.
package unnamed

class LongFieldsFourthController(tracker: StateTracker) : TrackedConstraint(tracker, 7) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == 4

    override fun isConstrained(state: Any?): Boolean = (state as NetworkState?)?.let { !it.isConnected || !it.isMetered } ?: true
}

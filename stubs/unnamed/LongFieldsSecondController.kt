// Stand-in for WorkManager's NetworkUnmeteredController (network type UNMETERED): only the members this app calls.
package unnamed

class LongFieldsSecondController(tracker: StateTracker) : TrackedConstraint(tracker, 7) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == 2 || workSpec.constraints.requiredNetworkType == 5

    override fun isConstrained(state: Any?): Boolean = (state as NetworkState?)?.let { !it.isConnected || it.isMetered } ?: true
}

// Stand-in for WorkManager's NetworkNotRoamingController (network type NOT_ROAMING): only the members this app calls.
package unnamed

class LongFieldsThirdController(tracker: StateTracker) : TrackedConstraint(tracker, 7) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == 3

    override fun isConstrained(state: Any?): Boolean = (state as NetworkState?)?.let { !it.isConnected || !it.isNotRoaming } ?: true
}

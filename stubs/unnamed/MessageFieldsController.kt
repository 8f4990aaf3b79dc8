// Stand-in for WorkManager's BatteryChargingController (the battery is charging): only the members this app calls.
package unnamed

class MessageFieldsController(tracker: StateTracker) : TrackedConstraint(tracker, 6) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging

    override fun isConstrained(state: Any?): Boolean = state != true
}

// Stand-in for WorkManager's BatteryNotLowController (the battery is not low): only the members this app calls.
package unnamed

class DoubleFieldsController(tracker: StatusTracker) : TrackedConstraint(tracker, 5) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow

    override fun isConstrained(state: Any?): Boolean = state != true
}

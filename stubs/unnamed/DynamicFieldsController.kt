// Stand-in for WorkManager's StorageNotLowController (storage is not low): only the members this app calls.
package unnamed

class DynamicFieldsController(tracker: StateTracker) : TrackedConstraint(tracker, 9) {
    override fun appliesTo(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresStorageNotLow

    override fun isConstrained(state: Any?): Boolean = state != true
}

// Stand-in for the work library's constraint-tracking worker's logging step: notes each change of a spec's constraints.
package unnamed

import kotlin.coroutines.Continuation

/** Logs (debug) each new constraints state of [workSpec]. [continuation] is unused: logging never suspends. */
class ConstraintStateBlock(
    private val workSpec: WorkSpec,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        WorkLogger.get().debug(TAG, "Constraints changed for " + workSpec.id + ": " + state)
    }

    private companion object {
        val TAG: String = WorkLogger.makeTag("ConstraintTrkngWrkr")
    }
}

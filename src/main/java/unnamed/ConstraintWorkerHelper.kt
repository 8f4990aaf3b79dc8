/*
 * Builds the combined constraint flow for a work spec, wraps it in mode 0, waits for its first
 * value and returns that outcome's code.
 */
package unnamed

object ConstraintWorkerHelper {
  @JvmField
  val TAG: String = WorkLogger.makeTag("ConstraintTrkngWrkr")

  @JvmStatic
  suspend fun countConstraintMatches(holder: SharedStateHolder, workSpec: WorkSpec): Int {
    val chainedTrackers = holder.createTaskChain(workSpec)
    val countFlow = ObservedFlow(chainedTrackers, ConstraintStateBlock(workSpec, null))
    val outerWrapper = CoroutineRetryWrapper(countFlow, 0)
    val result = CoroutineOps.firstValue(outerWrapper)
    return (result as ConstraintOutcome).code
  }
}

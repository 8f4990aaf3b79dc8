/*
 * Adapts an untyped delegate into a flow whose collect path is fixed by the mode given at
 * construction. The delegate's expected type, a single flow or an array of flows, depends on that
 * mode, so a mismatch shows only as a cast failure when collect runs.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoroutineRetryWrapper(
  internal val delegate: Any,
  private val mode: Int
) : Flow<Any?> {

  // Mode 0 wraps the collector, mode 1 combines an array of flows, any other mode retries the delegate.
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (mode) {
      0 -> {
        val wrapped = CollectorWrapper(collector, 1)
        val continuation2 = delegate as Flow<Any?>
        continuation2.collect(wrapped)
      }
      1 -> {
        val continuations = delegate as Array<Flow<Any?>>
        val task = CombineBlock(
          continuations,
          FlowArraySupplier(continuations),
          CombineTransform(null),
          collector,
          null
        )
        // Starts the combine block directly in a scoped task tied to the caller's continuation;
        // collect suspends until it finishes, and returns at once if the start does not suspend.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
          val outerWrapper = ScopedTask(continuation.context, continuation)
          val result = ScopeLauncher.startDirect(outerWrapper, outerWrapper, task)
          if (result === COROUTINE_SUSPENDED) result else Unit
        }
      }
      else -> {
        val continuation2 = delegate as Flow<Any?>
        var attempt = 0L
        while (true) {
          // When catchFailure yields null, collect returns. Otherwise the failure and the attempt
          // count, starting at 0, go to RetryCondition, and a false answer rethrows that failure.
          val failure = SharedUtils.catchFailure(continuation2, collector) ?: return
          val shouldRetry = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val condition = RetryCondition(continuation)
            condition.cause = failure
            condition.attempt = attempt
            condition.invokeSuspend(Unit)
          }
          if (!(shouldRetry as Boolean)) {
            throw failure
          }
          attempt++
        }
      }
    }
  }
}

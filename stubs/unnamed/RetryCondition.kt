// Stand-in for the predicate a flow library's retryWhen asks after each failure.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Decides whether a failed flow is collected again: set [cause] and [attempt] (retries so far,
 * from 0), then [invokeSuspend] answers a Boolean. Failures are retried up to [MAX_RETRIES] times,
 * except cancellation and errors, which are never retried. The answer never suspends, so
 * [continuation] (the caller's) is not resumed.
 */
class RetryCondition(@Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>) {
    @JvmField
    var cause: Throwable? = null

    @JvmField
    var attempt: Long = 0L

    fun invokeSuspend(@Suppress("UNUSED_PARAMETER") result: Any?): Any? {
        val failure = cause
        return failure != null && failure !is CancellationException && failure !is Error && attempt < MAX_RETRIES
    }

    companion object {
        const val MAX_RETRIES = 3L
    }
}

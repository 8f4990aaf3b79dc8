// Stand-in for the database library's TransactionElement: the coroutine context element of a running transaction.
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine as running inside a transaction, whose work goes to [transactionDispatcher]. */
class TransactionElement(@JvmField val transactionDispatcher: CoroutineContext) : AbstractCoroutineContextElement(TransactionElement) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

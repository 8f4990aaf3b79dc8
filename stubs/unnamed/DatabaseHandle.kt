// Stand-in for the database library's coroutine-facing database: its query context and transactions.
package unnamed

import android.database.sqlite.SQLiteDatabase
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A platform [database] whose queries run in [queryContext]. Transactions are serialised by a
 * mutex and mark their coroutine with a [TransactionElement], so nested transactions join the
 * outer one. The platform's transactions are bound to a thread: [queryContext] should be
 * single-threaded.
 */
class DatabaseHandle(@JvmField val database: SQLiteDatabase, @JvmField val queryContext: CoroutineContext) {
    private val transactionLock = Mutex()

    fun isOpen(): Boolean = database.isOpen

    fun isReadOnly(): Boolean = database.isReadOnly

    /** Whether the calling thread already holds the database's connection, so work can run on it directly. */
    fun isCacheReady(): Boolean = database.isDbLockedByCurrentThread

    /** Runs [block] directly in the calling coroutine, on the connection it holds. */
    suspend fun <R> perform(block: suspend () -> R): R = block()

    /**
     * Runs [block] in a transaction (a non-exclusive one when [readOnly]) that commits when the
     * block returns and rolls back when it throws. Inside a running transaction the block just
     * joins it.
     */
    suspend fun <R> runTransactionSafe(readOnly: Boolean, block: suspend () -> R): R {
        if (coroutineContext[TransactionElement] != null) {
            return block()
        }
        return transactionLock.withLock {
            withContext(queryContext + TransactionElement(queryContext)) {
                if (readOnly) database.beginTransactionNonExclusive() else database.beginTransaction()
                try {
                    val result = block()
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
        }
    }
}

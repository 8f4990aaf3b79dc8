/*
 * Batches notification keys under a lock and flushes them through coroutines launched on the given
 * scope. recordKeys merges values per key into a pending map and restarts a flush job each time.
 * flushPendingNotifications cancels that job, swaps the pending map for a fresh one and, if the
 * snapshot it took holds any keys, launches a task on it. prepareNotifications runs a migration
 * task on the data source's runner and, after logging any failure, returns null. When enabled is
 * false, recordKeys and flushPendingNotifications do nothing.
 */
package unnamed

import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DataNotificationManager(
  private val dataSource: NotificationDataSource,
  @JvmField val store: ObjectRegistry,
  private val scope: CoroutineScope,
  private val enabled: Boolean,
  @JvmField val clock: ProtoMessageOne
) {
  private val lock: Any = Any()
  private var pendingJob: Job? = null
  private var pendingKeys: MutableMap<String?, MutableSet<String>> = HashMap()

  suspend fun prepareNotifications(requests: Map<*, *>): List<*>? {
    return try {
      val source = dataSource
      val holder = NotificationPermissionLoader(requests)
      val task = DataMigrationTask(holder, source, 1, null)
      CoroutineOps.await(source.runner.execute(task)) as List<*>?
    } catch (t: Throwable) {
      logger.atSevere()
        .withCause(t)
        .withInjectedLogSite(
          "com/google/android/apps/healthdata/datanotification/DataNotificationManager",
          "prepareNotifications",
          98,
          "DataNotificationManager.kt"
        )
        .log("Failed to prepare data notification intents")
      null
    }
  }

  fun recordKeys(key: String?, values: MutableSet<String>) {
    if (!enabled) return
    val l = lock
    synchronized(l) {
      val keys = pendingKeys
      var existing = keys[key]
      if (existing == null) {
        existing = HashSet()
        keys[key] = existing
      }
      SharedUtils.addAll(existing, values)
      val job = pendingJob
      if (job != null) {
        job.cancel()
      }
      // Each new batch of keys restarts the delayed flush.
      pendingJob = CoroutineOps.launchJob(scope, null, 0, DelayedFlushTask(this, null, 8), 3)
    }
  }

  fun flushPendingNotifications() {
    if (!enabled) return
    val container = Ref.ObjectRef<Any?>()
    val l = lock
    synchronized(l) {
      val job = pendingJob
      if (job != null) {
        job.cancel()
      }
      pendingJob = null
      // The map is swapped rather than cleared, so the launched task owns the snapshot while later
      // recordKeys calls fill a new map.
      container.element = pendingKeys
      pendingKeys = HashMap()
    }
    val snapshot = container.element as Map<*, *>
    if (snapshot.isEmpty()) return
    CoroutineOps.launchJob(scope, null, 0, PendingKeysTask(this, container, null, 5), 3)
  }

  companion object {
    @JvmField
    val logger: ClassLookup = ClassLookup.forName(
      "com/google/android/apps/healthdata/datanotification/DataNotificationManager"
    )
  }
}

/*
 * Static helpers that share no state: handing received content to a View and rewrapping what it
 * leaves, dropping SQLite FTS sync triggers, picking the coroutine context for a database
 * transaction, wiring event listeners that pass each event to a newly built handler, building
 * selector protos from strings or longs, and mapping data type definitions to a DataType value.
 * The only call order between helpers is inside runInTransaction, which asks
 * withTransactionContext for a context before switching to it. toPermissionString reuses the
 * toHealthDataType mapping. Constructing the class does nothing except in the registry
 * constructor.
 */
package unnamed

import android.health.connect.datatypes.Metadata
import android.view.ContentInfo
import android.view.View
import java.time.Instant
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class WorkerUtils {
    /**
     * Every instance built this way registers one new IndexedCallback on the given registry, so
     * building two instances registers two callbacks.
     */
    constructor(registry: CallbackRegistry) {
        registry.register(IndexedCallback(8))
    }

    constructor(bytes: ByteArray)

    constructor()

    companion object {
        // Turns the payload's source into a platform ContentInfo and offers it to the view; the
        // platform returns null when the view consumed everything, which is passed on as null.
        // Otherwise the result is the part the view did not handle.
        @JvmStatic
        fun onReceiveContent(view: View, payload: ContentPayload): ContentPayload? {
            val value = payload.source
            val platformInfo: ContentInfo = value.toContentInfo()
            val result = view.performReceiveContent(platformInfo)
            if (result == null) {
                return null
            }
            // Compares by identity: if the view handed back the very same ContentInfo, the
            // caller's payload is returned unchanged. Any other instance, even an equal one, is
            // wrapped in a new ContentPayload.
            return if (result !== platformInfo) {
                ContentPayload(ContentPayloadImpl(result))
            } else payload
        }

        // Returns the view's receive-content MIME types as set on the platform View, or null when
        // none were set.
        @JvmStatic
        fun receiveMimeTypes(view: View): Array<String>? {
            return view.getReceiveContentMimeTypes()
        }

        // requireNonNull throws NullPointerException on a null ids list before any request object
        // is built.
        @JvmStatic
        fun toInsertDataRequest(idList: IdList): InsertDataRequest {
            return InsertDataRequest(Objects.requireNonNull(idList.ids))
        }

        // Both values are checked in order, so a null first throws before second is looked at. No
        // ListsHolder is made unless both are non-null.
        @JvmStatic
        fun toListsHolder(source: ListsHolderSource): ListsHolder {
            return ListsHolder(Objects.requireNonNull(source.first), Objects.requireNonNull(source.second))
        }

        // All trigger names are read into a list first and the statement is closed by use, even if
        // step throws. Only then are triggers dropped, so nothing is still stepping over
        // sqlite_master while it changes. Only names starting with the room_fts_content_sync_
        // prefix are dropped and all other triggers are kept. With no triggers at all, nothing is
        // executed. IF EXISTS keeps a drop from failing when that trigger is already gone.
        @JvmStatic
        fun dropFtsSyncTriggers(connection: SQLiteConnection) {
            val existingTriggers = buildList {
                connection.prepare(
                    "SELECT name FROM sqlite_master WHERE type = 'trigger'"
                ).use {
                    while (it.step()) {
                        add(it.getText(0))
                    }
                }
            }
            for (trigger in existingTriggers) {
                if (trigger.startsWith("room_fts_content_sync_")) {
                    connection.execSQL(
                        "DROP TRIGGER IF EXISTS $trigger"
                    )
                }
            }
        }

        /**
         * Returns the query context of [db], combined with the dispatcher of the current
         * transaction element if there is one.
         */
        @JvmStatic
        suspend fun withTransactionContext(
            db: DatabaseHandle
        ): CoroutineContext {
            // The element is read from the calling coroutine's context, so it is null unless the
            // caller already runs inside a transaction that set one.
            val transactionElement = coroutineContext[TransactionElement]
            val transactionDispatcher = transactionElement?.transactionDispatcher
            // Both branches give the same context. With dispatcher D it is queryContext + D, and D
            // replaces any dispatcher already in queryContext. Without one it is plain
            // queryContext, since adding EmptyCoroutineContext changes nothing.
            val transactionContext = if (db.isOpen()) {
                if (transactionDispatcher != null) {
                    db.queryContext + transactionDispatcher
                } else {
                    db.queryContext
                }
            } else {
                // Inherit transaction context from the ancestor, if any
                db.queryContext + (transactionDispatcher ?: EmptyCoroutineContext)
            }
            return transactionContext
        }

        /**
         * Runs the [transactionBlock] in a transaction. When the database is open, cache-ready and
         * read-only it is run through the database directly; otherwise it is run in the
         * transaction context.
         */
        @JvmStatic
        suspend fun <R> DatabaseHandle.runInTransaction(
            readOnly: Boolean,
            transactionBlock: suspend () -> R
        ): R {
            // The checks use the handle's own isOpen, isCacheReady and isReadOnly; the readOnly
            // parameter takes no part in choosing the branch and is only passed on to
            // runTransactionSafe. Because && short-circuits, isCacheReady and isReadOnly are only
            // called on an open handle.
            return if (this.isOpen() && isCacheReady() && isReadOnly()) {
                perform {
                    runTransactionSafe(readOnly, transactionBlock)
                }
            } else {
                // On this branch a nested call picks up the outer transaction's dispatcher through
                // withTransactionContext. withContext then returns the block's result or rethrows
                // its exception.
                val transactionContext = withTransactionContext(this)
                withContext(transactionContext) {
                    runTransactionSafe(readOnly, transactionBlock)
                }
            }
        }

        // Hands the connection's raw object to the config's apply; all configuration work happens
        // there.
        @JvmStatic
        fun applyConfig(sqliteManager: ConnectionConfig, connection: SQLiteConnection) {
            sqliteManager.apply(connection.raw)
        }

        // Thread.interrupted() both reads and clears the flag, and its result is dropped. An
        // interrupt left over from earlier work therefore does not reach this blocking call, and
        // the old interrupt status is not restored afterwards. runBlocking then holds the calling
        // thread until block finishes, returning its result or rethrowing its exception.
        @JvmStatic
        fun <R> runBlockingSafe(block: suspend CoroutineScope.() -> R): R {
            // Clear the interrupted status of the current thread before entering the coroutine.
            Thread.interrupted()

            return runBlocking(EmptyCoroutineContext) {
                block()
            }
        }

        // Returns the four values in a fixed order, metadata, startTime, endTime and time, with
        // time boxed to an Integer. Readers rely on those positions, 0 to 3, so the order must not
        // change.
        @JvmStatic
        fun packRecordArgs(
            metadata: Metadata,
            startTime: Instant,
            endTime: Instant,
            time: Int
        ): Array<Any> {
            return arrayOf(
                metadata,
                startTime,
                endTime,
                time
            )
        }

        // Adds two listeners through Preconditions2.addListener. On each run a ReorderEvent goes
        // to a new AutoDeleteEventHandler(peer, 20) and a PriorityListEvent goes to a new
        // PeerActionDispatcher(peer, 1). A new handler is built for every event, so no handler
        // state carries over between events; only the peer is shared.
        @JvmStatic
        fun registerCoreFactories(
            eventRegistry: EventSource,
            peer: DataSourcesPeer
        ) {
            Preconditions2.addListener(
                eventRegistry,
                ReorderEvent::class.java,
                object : EventAction() {
                    override fun run() {
                        AutoDeleteEventHandler(peer, 20).handle(event)
                    }
                })
            Preconditions2.addListener(
                eventRegistry,
                PriorityListEvent::class.java,
                object : EventAction() {
                    override fun run() {
                        PeerActionDispatcher(peer, 1).handle(event)
                    }
                })
        }

        // Spelling some callers use.
        @JvmStatic
        fun k(eventRegistry: EventSource, peer: DataSourcesPeer) = registerCoreFactories(eventRegistry, peer)

        // Uses the same pattern as registerCoreFactories but with a ManageDataFragmentPeer. Both
        // event classes go to AutoDeleteEventHandler, with 18 for NoOpModule and 19 for
        // ExportDataEventBase, each built fresh on every run.
        @JvmStatic
        fun registerSessionFactories(
            registry: EventSource,
            peer: ManageDataFragmentPeer
        ) {
            Preconditions2.addListener(
                registry,
                NoOpModule::class.java,
                object : EventAction() {
                    override fun run() {
                        AutoDeleteEventHandler(peer, 18).handle(event)
                    }
                })
            Preconditions2.addListener(
                registry,
                ExportDataEventBase::class.java,
                object : EventAction() {
                    override fun run() {
                        AutoDeleteEventHandler(peer, 19).handle(event)
                    }
                })
        }

        // The string is wrapped in a one-element list and each entry is added as its UTF-8 bytes.
        // For "abc" the selector holds exactly one 3-byte value.
        @JvmStatic
        fun buildStringSelector(string: String): SelectorProto {
            val strings = ImmutableList.of(string)
            val selectorBuilder: StringSelector.Builder = StringSelector.newBuilder()
            for (i in 0 until strings.size) {
                selectorBuilder.addValues(ByteString.copyFromUtf8(strings[i]))
            }
            return SelectorProto.newBuilder()
                .setStringSelector(selectorBuilder)
                .build()
        }

        // Wraps the single long in a one-element list, so the selector holds exactly that one
        // value.
        @JvmStatic
        fun buildLongValueSelector(l: Long): SelectorProto {
            return buildLongSelector(ImmutableList.of(l))
        }

        // Values are added in list order, and duplicates are kept. An empty list still sets a
        // LongSelector on the proto, just with no values in it.
        @JvmStatic
        fun buildLongSelector(longs: ImmutableList<Long>): SelectorProto {
            val selectorBuilder: LongSelector.Builder = LongSelector.newBuilder()
            for (i in 0 until longs.size) {
                selectorBuilder.addValues(longs[i])
            }
            return SelectorProto.newBuilder()
                .setLongSelector(selectorBuilder)
                .build()
        }

        // Maps a definition to a DataType by identity (===) against the known constants, and the
        // first match wins. Three pairs share a result: ACTIVE_ENERGY_BURNED gives
        // ACTIVE_CALORIES_BURNED, BASAL_CALORIES_BURNED gives BASAL_ENERGY_BURNED, and
        // TOTAL_ENERGY_BURNED gives TOTAL_CALORIES_BURNED. Series definitions map to the _SERIES
        // values, so SeriesDataTypes.HEART_RATE gives HEART_RATE_SERIES.
        @JvmStatic
        fun toHealthDataType(fitnessDataType: DataTypeDefinition): DataType {
            // Any definition not listed, including an equal but separate instance of a listed one,
            // falls through to DATA_TYPE_UNKNOWN instead of throwing. A newly added definition
            // must get its own branch here.
            return if (fitnessDataType === IntervalDataTypes.ACTIVE_CALORIES_BURNED || fitnessDataType === IntervalDataTypes.ACTIVE_ENERGY_BURNED) {
                DataType.ACTIVE_CALORIES_BURNED
            } else if (fitnessDataType === IntervalDataTypes.ACTIVE_TIME)               DataType.ACTIVE_TIME
            else if (fitnessDataType === IntervalDataTypes.ACTIVITY_EVENT)               DataType.ACTIVITY_EVENT
            else if (fitnessDataType === IntervalDataTypes.ACTIVITY_INTENSITY)               DataType.ACTIVITY_INTENSITY
            else if (fitnessDataType === IntervalDataTypes.ACTIVITY_LAP)               DataType.ACTIVITY_LAP
            else if (fitnessDataType === IntervalDataTypes.ACTIVITY_SESSION)               DataType.ACTIVITY_SESSION
            else if (fitnessDataType === IntervalDataTypes.BASAL_ENERGY_BURNED || fitnessDataType === IntervalDataTypes.BASAL_CALORIES_BURNED)               DataType.BASAL_ENERGY_BURNED
            else if (fitnessDataType === IntervalDataTypes.DISTANCE)               DataType.DISTANCE
            else if (fitnessDataType === IntervalDataTypes.ELEVATION_GAINED)               DataType.ELEVATION_GAINED
            else if (fitnessDataType === IntervalDataTypes.FLOORS_CLIMBED)               DataType.FLOORS_CLIMBED
            else if (fitnessDataType === IntervalDataTypes.HYDRATION)               DataType.HYDRATION
            else if (fitnessDataType === IntervalDataTypes.MINDFULNESS_SESSION)               DataType.MINDFULNESS_SESSION
            else if (fitnessDataType === IntervalDataTypes.NUTRITION)               DataType.NUTRITION
            else if (fitnessDataType === IntervalDataTypes.REPETITIONS)               DataType.REPETITIONS
            else if (fitnessDataType === IntervalDataTypes.SKIN_TEMPERATURE)               DataType.SKIN_TEMPERATURE
            else if (fitnessDataType === IntervalDataTypes.SLEEP_SESSION)               DataType.SLEEP_SESSION
            else if (fitnessDataType === IntervalDataTypes.SLEEP_STAGE)               DataType.SLEEP_STAGE
            else if (fitnessDataType === IntervalDataTypes.STEPS)               DataType.STEPS
            else if (fitnessDataType === IntervalDataTypes.SWIMMING_STROKES)               DataType.SWIMMING_STROKES
            else if (fitnessDataType === IntervalDataTypes.TOTAL_CALORIES_BURNED || fitnessDataType === IntervalDataTypes.TOTAL_ENERGY_BURNED)               DataType.TOTAL_CALORIES_BURNED
            else if (fitnessDataType === IntervalDataTypes.WHEELCHAIR_PUSHES)               DataType.WHEELCHAIR_PUSHES
            else if (fitnessDataType === SampleDataTypes.BASAL_METABOLIC_RATE)               DataType.BASAL_METABOLIC_RATE
            else if (fitnessDataType === SampleDataTypes.BASAL_BODY_TEMPERATURE)               DataType.BASAL_BODY_TEMPERATURE
            else if (fitnessDataType === SampleDataTypes.BLOOD_GLUCOSE)               DataType.BLOOD_GLUCOSE
            else if (fitnessDataType === SampleDataTypes.BLOOD_PRESSURE)               DataType.BLOOD_PRESSURE
            else if (fitnessDataType === SampleDataTypes.BODY_FAT)               DataType.BODY_FAT
            else if (fitnessDataType === SampleDataTypes.BODY_TEMPERATURE)               DataType.BODY_TEMPERATURE
            else if (fitnessDataType === SampleDataTypes.BODY_WATER_MASS)               DataType.BODY_WATER_MASS
            else if (fitnessDataType === SampleDataTypes.BONE_MASS)               DataType.BONE_MASS
            else if (fitnessDataType === SampleDataTypes.CERVICAL_MUCUS)               DataType.CERVICAL_MUCUS
            else if (fitnessDataType === SampleDataTypes.HEIGHT)               DataType.HEIGHT
            else if (fitnessDataType === SampleDataTypes.HIP_CIRCUMFERENCE)               DataType.HIP_CIRCUMFERENCE
            else if (fitnessDataType === SampleDataTypes.HRV_DIFFERENTIAL_INDEX)               DataType.HRV_DIFFERENTIAL_INDEX
            else if (fitnessDataType === SampleDataTypes.HRV_RMSSD)               DataType.HRV_RMSSD
            else if (fitnessDataType === SampleDataTypes.HRV_S)               DataType.HRV_S
            else if (fitnessDataType === SampleDataTypes.HRV_SD2)               DataType.HRV_SD2
            else if (fitnessDataType === SampleDataTypes.HRV_SDANN)               DataType.HRV_SDANN
            else if (fitnessDataType === SampleDataTypes.HRV_SDNN_INDEX)               DataType.HRV_SDNN_INDEX
            else if (fitnessDataType === SampleDataTypes.HRV_SDNN)               DataType.HRV_SDNN
            else if (fitnessDataType === SampleDataTypes.HRV_SDSD)               DataType.HRV_SDSD
            else if (fitnessDataType === SampleDataTypes.HRV_TINN)               DataType.HRV_TINN
            else if (fitnessDataType === SampleDataTypes.LEAN_BODY_MASS)               DataType.LEAN_BODY_MASS
            else if (fitnessDataType === SampleDataTypes.MENSTRUATION)               DataType.MENSTRUATION
            else if (fitnessDataType === SampleDataTypes.OVULATION_TEST)               DataType.OVULATION_TEST
            else if (fitnessDataType === SampleDataTypes.OXYGEN_SATURATION)               DataType.OXYGEN_SATURATION
            else if (fitnessDataType === SampleDataTypes.RESPIRATORY_RATE)            DataType.RESPIRATORY_RATE
            else if (fitnessDataType === SampleDataTypes.RESTING_HEART_RATE)             DataType.RESTING_HEART_RATE
            else if (fitnessDataType === SampleDataTypes.SEXUAL_ACTIVITY)               DataType.SEXUAL_ACTIVITY
            else if (fitnessDataType === SampleDataTypes.VO2_MAX)               DataType.VO2_MAX
            else if (fitnessDataType === SampleDataTypes.WAIST_CIRCUMFERENCE)               DataType.WAIST_CIRCUMFERENCE
            else if (fitnessDataType === SampleDataTypes.WEIGHT)               DataType.WEIGHT
            else if (fitnessDataType === SeriesDataTypes.CYCLING_PEDALING_CADENCE)               DataType.CYCLING_PEDALING_CADENCE_SERIES
            else if (fitnessDataType === SeriesDataTypes.HEART_RATE)              DataType.HEART_RATE_SERIES
            else if (fitnessDataType === SeriesDataTypes.POWER)               DataType.POWER_SERIES
            else if (fitnessDataType === SeriesDataTypes.SPEED)               DataType.SPEED_SERIES
            else if (fitnessDataType === SeriesDataTypes.STEPS_CADENCE)               DataType.STEPS_CADENCE_SERIES
            else if (fitnessDataType === IntervalDataTypes.MENSTRUATION_PERIOD)               DataType.MENSTRUATION_PERIOD
            else if (fitnessDataType === SampleDataTypes.SPOTTING)               DataType.SPOTTING
            else DataType.DATA_TYPE_UNKNOWN
        }

        /** The data type a permission is for, as logged with permission requests (the data type enum). */
        @JvmStatic
        fun toPermissionString(dataType: DataTypeDefinition): DataType {
            // Gives exactly the toHealthDataType result, so any change to that mapping also
            // changes what is logged for permission requests.
            return toHealthDataType(dataType)
        }
    }
}

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow that can contain a `null` value, stored as [NULL].
 *
 * Collectors are kept in [StateFlowSlot]s of the [AbstractSharedFlow]. An update marks every slot
 * as pending and resumes the collectors that are suspended on it.
 */
internal class StateFlowImpl<T>(
    /** Initial state; [NULL] stands for a `null` value. */
    initialState: Any
): AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    private val _state = atomic(initialState) // T | NULL

    /**
     * Sequence number - odd if update is in progress, even if no update is in progress.
     */
    private var sequence = 0

    @Suppress("UNCHECKED_CAST")
    public override var value: T
        get() = NULL.unbox(_state.value)
        set(value) { updateState(null, value ?: NULL) }

    /**
     * Returns false only when expectedState is non-null and differs from the current state; a null
     * expectedState makes the update unconditional, as the value setter uses it.
     */
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state.value
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                // The thread already firing updates sees the changed sequence on its next check
                // and marks the slots pending again, so this caller can return at once.
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock.
           Loop until all the changes are fired, so that concurrent updates are fired one after another.
         */
        while (true) {
            // Slots are marked pending outside the lock, so a concurrent update only bumps the
            // sequence and forces one more pass here.
            curSlots?.forEach {
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The slot is taken before the subscription hook runs, so the finally block always has a slot to
        // free.
        val slot = allocateSlot()
        try {
            // subscribed collectors get their subscription hook invoked
            if (collector is SubscribedFlowCollector) {
                collector.onSubscription()
            }
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Only the latest state is read, so quick updates 1, 2, 3 may reach a slow
                // collector as 1, 3.
                val newState = _state.value
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // try fast-path without suspending first
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            // The slot is freed on every exit, including cancellation and a failing subscription hook.
            freeSlot(slot)
        }
    }

    /**
     * The fused context is ignored; this flow is returned unchanged.
     */
    override fun fuse(context: CoroutineContext): Flow<T> = this

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)
}

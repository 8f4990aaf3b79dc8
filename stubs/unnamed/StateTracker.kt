// Stand-in for WorkManager's ConstraintTracker: the current state of one device condition and its listeners.
package unnamed

/** Holds a condition's latest state; listeners hear it on registration and on every change. */
open class StateTracker(initial: Any?) {
    @Volatile
    var state: Any? = initial
        private set
    private val listeners = LinkedHashSet<(Any?) -> Unit>()

    fun setState(value: Any?) {
        val toNotify = synchronized(this) {
            if (state == value) return
            state = value
            listeners.toList()
        }
        toNotify.forEach { it(value) }
    }

    open fun addListener(listener: (Any?) -> Unit) {
        synchronized(this) { listeners.add(listener) }
        listener(state)
    }

    open fun removeListener(listener: (Any?) -> Unit) {
        synchronized(this) { listeners.remove(listener) }
    }

    protected fun hasListeners(): Boolean = synchronized(this) { listeners.isNotEmpty() }
}

// Stand-in for WorkManager's network-tracking constants: only the members this app calls.
package unnamed

object NetworkSupport {
    /** The API level from which a work request's own network request is tracked with a NetworkCallback. */
    @JvmField
    val level: Int = 28
}

// Stand-in for the work library's combined constraints state: met, or not met with a stop reason.
package unnamed

/**
 * The state of all of a work spec's constraints together: [code] is 0 while every constraint is
 * met, else the stop reason (a JobParameters.STOP_REASON_* number) of the first one that is not.
 */
data class ConstraintOutcome(@JvmField val code: Int) {
    val isMet: Boolean
        get() = code == 0

    companion object {
        @JvmField
        val MET = ConstraintOutcome(0)

        /** The outcome of the trackers' latest states (Integers, 0 while met): the first unmet one wins. */
        @JvmStatic
        fun of(states: Array<Any?>): ConstraintOutcome {
            for (state in states) {
                val code = state as Int? ?: 0
                if (code != 0) {
                    return ConstraintOutcome(code)
                }
            }
            return MET
        }
    }
}

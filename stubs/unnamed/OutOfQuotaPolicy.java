// Stand-in for the work library's OutOfQuotaPolicy: only the members this app calls.
package unnamed;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}

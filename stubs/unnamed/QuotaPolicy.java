// Stand-in for the work library's OutOfQuotaPolicy: setting one marks a request as expedited.
package unnamed;

public enum QuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST
}

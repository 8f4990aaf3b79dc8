/*
 * Callback for a priority-list update whose only effect is logging a failure with its cause;
 * success and pending are ignored.
 */
package unnamed;

final class OverridePriorityCallback implements FutureCallback {
    public OverridePriorityCallback() {
    }

    @Override
    public final void onSuccess(final Object request, final Object result) {
    }

    @Override
    public final void onFailure(final Object request, final Throwable t) {
        // The throwable is passed along so the log entry keeps the failure's cause.
        LogSupport.logWithCause(DataSourcesPeer.logger.f(), "Error updating priority list.", "com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer$OverridePriorityCallback", "onFailure", '\u025b', "DataSourcesFragmentPeer.java", t);
    }

    @Override
    public final void onPending() {
    }
}

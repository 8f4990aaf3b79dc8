/*
 * AddAnAppFragmentPeer uses this as priorityCallback. A failed priority-list update is logged with
 * its cause through the peer's LOG, while success and pending are ignored.
 */
package unnamed;

final class PriorityUpdateCallback implements FutureCallback {
    @Override
    public final void onFailure(Object param, Throwable error) {
        LogSupport.logWithCause(AddAnAppFragmentPeer.LOG.getLogger(), "Error updating priority list.", "com/google/android/apps/healthdata/managedata/datasources/AddAnAppFragmentPeer$AddAnAppToPriorityCallback", "onFailure", '\u00ee', "AddAnAppFragmentPeer.java", error);
    }

    @Override
    public final void onSuccess(Object param, Object result) {
    }

    @Override
    public final void onPending() {
    }
}

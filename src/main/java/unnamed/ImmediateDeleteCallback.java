/*
 * Receives the result of the deletion that AutoDeleteEventHandler starts after a range is chosen,
 * through the peer's callbacks repository. Both outcomes log a fixed message at the default level
 * through AutoDeleteFragmentPeer's shared logger; the pending state does nothing.
 */
package unnamed;

/** Logs the outcome of immediately deleting data older than the new auto-delete range. */
public final class ImmediateDeleteCallback implements FutureCallback {

    /**
     * Logs a fixed failure message; the throwable t is not passed to the logger.
     */
    @Override
    public final void onFailure(Object params, Throwable t) {
        Void unusedParams = (Void) params;
        ((LogApi) ((LogApi) AutoDeleteFragmentPeer.logger.atDefaultLevel())
                .withInjectedLogSite(
                    "com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer$ImmediateDeleteCallback",
                    "onFailure",
                    285,
                    "AutoDeleteFragmentPeer.java"))
            .log("Error immediately deleting data older than the newly set auto-delete range.");
    }

    /**
     * params and result are both cast to Void, so this expects a future without a value.
     */
    @Override
    public final void onSuccess(Object params, Object result) {
        Void unusedParams = (Void) params;
        Void unusedResult = (Void) result;
        ((LogApi) ((LogApi) AutoDeleteFragmentPeer.logger.atDefaultLevel())
                .withInjectedLogSite(
                    "com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer$ImmediateDeleteCallback",
                    "onSuccess",
                    279,
                    "AutoDeleteFragmentPeer.java"))
            .log("Success immediately deleting data older than the newly set auto-delete range.");
    }

    @Override
    public final void onPending() {}
}

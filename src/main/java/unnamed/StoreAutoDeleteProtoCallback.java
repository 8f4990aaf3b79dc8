/*
 * Receives the result of the range write that AutoDeleteFragmentPeer.updateRange starts, through
 * the peer's callbacks repository. A failure is logged at severe level with its cause, a success
 * at the default level, and the pending state does nothing.
 */
package unnamed;

/** Logs the outcome of writing the newly selected range to the data store. */
public final class StoreAutoDeleteProtoCallback implements FutureCallback {

    @Override
    public final void onFailure(Object params, Throwable t) {
        // The params are cast to Void, so this callback expects no value with the result.
        Void unusedParams = (Void) params;
        LogSupport.logWithCause(
            AutoDeleteFragmentPeer.logger.atSevere(),
            "Error overwriting stored auto delete proto",
            "com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer$StoreAutoDeleteProtoCallback",
            "onFailure",
            '\u010f',
            "AutoDeleteFragmentPeer.java",
            t);
    }

    @Override
    public final void onSuccess(Object params, Object result) {
        Void unusedParams = (Void) params;
        Void unusedResult = (Void) result;
        ((LogApi) ((LogApi) AutoDeleteFragmentPeer.logger.atDefaultLevel())
                .withInjectedLogSite(
                    "com/google/android/apps/healthdata/autodelete/ui/impl/AutoDeleteFragmentPeer$StoreAutoDeleteProtoCallback",
                    "onSuccess",
                    266,
                    "AutoDeleteFragmentPeer.java"))
            .log("Success overwriting stored auto delete proto");
    }

    @Override
    public final void onPending() {}
}

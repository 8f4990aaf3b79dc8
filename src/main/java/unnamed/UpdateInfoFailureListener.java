/*
 * Logs a warning, with the exception as cause, when requesting update info fails.
 * InAppUpdatesCallback attaches it on the default listener executor, and nothing is retried.
 */
package unnamed;

public final class UpdateInfoFailureListener
        implements FailureListener
{
    @Override
    public final void onFailure(Exception e) {
        LogSupport.logWithCause(
                InAppUpdatesFragmentPeer.logger.atWarning(),
                "Fetching app update info failed.",
                "com/google/android/apps/healthdata/inappupdates/InAppUpdatesFragmentPeer$InAppUpdatesCallback",
                "onLoaded",
                'i',
                "InAppUpdatesFragmentPeer.java", e
        );
    }
}

/*
 * Handles the outcome of the launched update flow. Kind 0 reads the launch result code and logs -1
 * as accepted and succeeded and 0 as denied or canceled, both at info, and 1 as a failed flow at
 * warning. Any other code is not logged. Other kinds take a Boolean and do nothing with it.
 */
package unnamed;

public final class UpdateResultCallback implements ResultCallback {

    private final int callbackType;
    public UpdateResultCallback(int kind) {
        this.callbackType = kind;
    }

    @Override
    public final void onResult(Object obj) {
        if (this.callbackType != 0) {
            Boolean bool = (Boolean) obj;
            return;
        }
        // -1 and 0 are the platform's Activity.RESULT_OK and RESULT_CANCELED; 1 is the only code
        // logged as a warning.
        switch (((LaunchResult) obj).resultCode) {
            case -1:
                ((LogApi) ((LogApi) InAppUpdatesFragmentPeer.logger.atInfo())
                        .withInjectedLogSite("com/google/android/apps/healthdata/inappupdates/InAppUpdatesFragmentPeer",
                                "createInAppUpdatesActivityLauncher", 208,
                                "InAppUpdatesFragmentPeer.java")).log(
                                        "The user accepted and the update succeeded");
                return;
            case 0:
                ((LogApi) ((LogApi) InAppUpdatesFragmentPeer.logger.atInfo())
                        .withInjectedLogSite("com/google/android/apps/healthdata/inappupdates/InAppUpdatesFragmentPeer",
                                "createInAppUpdatesActivityLauncher", 211,
                                "InAppUpdatesFragmentPeer.java")).log(
                                        "The user denied or canceled the update.");
                return;
            case 1:
                ((LogApi) ((LogApi) InAppUpdatesFragmentPeer.logger.atWarning())
                        .withInjectedLogSite("com/google/android/apps/healthdata/inappupdates/"
                                        + "InAppUpdatesFragmentPeer",
                                "createInAppUpdatesActivityLauncher",
                                214,
                                "InAppUpdatesFragmentPeer.java")).log("The flow failed either "
                        + "during the user confirmation, the download, or the installation.");
                return;
        }
    }
}

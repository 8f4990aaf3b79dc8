/*
 * Handles the outcome of saving onboarding completion. On success it logs and finishes the hosting
 * activity with RESULT_OK. On failure it logs the cause and shows a snackbar through the helper.
 * Cancellation does nothing.
 */
package unnamed;

import android.app.Activity;

final class OnboardingCompletedCallback implements FutureCallback
{
    private final OnboardingFragment fragment;
    private final AppDataHelper completer;

    public OnboardingCompletedCallback(OnboardingFragment fragment, AppDataHelper completer)
    {
        this.fragment = fragment;
        this.completer = completer;
    }

    @Override
    public final void onSuccess(Object param, Object result)
    {
        Void paramValue = (Void) param;
        Void resultValue = (Void) result;
        ((LogApi) ((LogApi) OnboardingFragmentPeer.LOGGER.atInfo())
                .withInjectedLogSite("com/google/android/apps/healthdata/onboarding/ui/phone/OnboardingFragmentPeer$OnboardingCompletedCallback"
                        , "onSuccess", 153, "OnboardingFragmentPeer.java")).log("Success updating onboarding completed status");
        Activity activity = this.fragment.requireActivity();
        // -1 is Activity.RESULT_OK, so the launching activity receives a success result.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public final void onFailure(Object param, Throwable throwable)
    {
        Void paramValue = (Void) param;
        LogSupport.logWithCause(OnboardingFragmentPeer.LOGGER.atSevere(), "Error updating onboarding completed status",
                                "com/google/android/apps/healthdata/onboarding/ui/phone/OnboardingFragmentPeer$OnboardingCompletedCallback",
                                "onFailure", '¡', "OnboardingFragmentPeer.java", throwable);
        // On failure the activity stays open; the snackbar is the only visible report.
        this.completer.showSnackbar();
    }

    @Override
    public final void onCancelled()
    {
    }


}

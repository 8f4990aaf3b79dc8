/*
 * Holds the collaborators of the onboarding screen, built once per fragment in
 * OnboardingFragment.onAttach, and ends the screen by finishing the activity. Each collaborator is
 * also reachable through a second field that refers to the same object. The completion callback is
 * made here from the fragment and AppDataHelper, so it handles the saved-completion outcome by
 * itself.
 */
package unnamed;

import android.app.Activity;

import java.time.Duration;

public final class OnboardingFragmentPeer {
    public static final Duration ANIMATION_DURATION = Duration.ofMillis(400);

    public final OnboardingFragment fragment;
    public final OnboardingDataService peerComponent;
    public final CardBinder bindings;
    public final PendingResultTracker clock;
    public final Repository dataStore;
    public final FutureCallback completionCallback;
    // The same collaborators under the names the click listeners read them by.
    public final CardBinder clickLogger;
    public final OnboardingDataService dataService;
    public final Repository repository;
    public final FutureCallback resultCallback;
    /** How long completing onboarding waits for the onboarding data before giving up. */
    public static final Duration TIMEOUT = Duration.ofSeconds(10);

    /**
     * Reset to ImmediateFuture.NULL by OnboardingFragment.onCreate.
     */
    public FutureResult pending;

    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/onboarding/ui/phone/OnboardingFragmentPeer");

    public OnboardingFragmentPeer(OnboardingFragment fragment, OnboardingDataService peerComponent, AppDataHelper appDataHelper
            , Repository dataStore, PendingResultTracker clock, CardBinder bindings) {
        this.fragment = fragment;
        this.peerComponent = peerComponent;
        this.dataStore = dataStore;
        this.clock = clock;
        this.bindings = bindings;

        // Shares the fragment with the peer so that, on success, the callback can finish the same
        // activity.
        this.completionCallback = new OnboardingCompletedCallback(this.fragment, appDataHelper);
        this.clickLogger = bindings;
        this.dataService = peerComponent;
        this.repository = dataStore;
        this.resultCallback = this.completionCallback;
    }

    /**
     * Result 0 is Activity.RESULT_CANCELED. Back presses end up here, while the success path
     * finishes with RESULT_OK.
     */
    public final void cancel() {
        Activity activity = fragment.requireActivity();
        activity.setResult(0);
        activity.finish();
    }

    // Spelling some callers use.
    public final void finish() {
        cancel();
    }
}

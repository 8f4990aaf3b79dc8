/*
 * Factory that, on each get, takes an OnboardingLauncher from its provider, which must be an
 * OnboardingLauncherProvider, and wraps it in a new ResultIntentTask.
 */
package unnamed;

public final class ResultIntentTaskProvider
    implements Factory
{
    private final Provider launcherProvider;

    public ResultIntentTaskProvider(Provider launcherProvider)
    {
        this.launcherProvider = launcherProvider;
    }

    @Override
    public final ResultIntentTask get()
    {
        OnboardingLauncher onboardingLauncher = ((OnboardingLauncherProvider)launcherProvider).get();
        return new ResultIntentTask(onboardingLauncher);
    }
}

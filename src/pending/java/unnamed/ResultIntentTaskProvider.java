package unnamed;

public final class ResultIntentTaskProvider
    implements htg
{
    private final htl launcherProvider;

    public ResultIntentTaskProvider(htl launcherProvider)
    {
        this.launcherProvider = launcherProvider;
    }

    @Override
    public final ResultIntentTask b()
    {
        OnboardingLauncher onboardingLauncher = ((OnboardingLauncherProvider)launcherProvider).b();
        return new ResultIntentTask(onboardingLauncher);
    }
}

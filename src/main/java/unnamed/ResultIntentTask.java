/*
 * Builds navigation intents with the onboarding launcher, configured for the root activity with a
 * dialog and destination 2131362051. It masks each intent's flags and returns the list in an
 * already completed future as a NavigationResult start.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

final class ResultIntentTask
    implements FutureCallable
{
    private final OnboardingLauncher launcher;

    public ResultIntentTask(OnboardingLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public final FutureResult call()
    {
        PlayServicesClient builder = launcher.forContext().withRootActivity().configureDialog();
        builder.setDestination(2131362051);
        List list = builder.buildIntents();
        for (Intent intent : (List<Intent>)list)
        {
            // Keep only the top four flag bits
            intent.setFlags(intent.getFlags() & 0xf0000000);
        }
        return Futures.immediateFuture(NavigationResult.start(list));
    }
}

package unnamed;

import android.content.Intent;

import java.util.List;

final class ResultIntentTask
    implements gii
{
    private final OnboardingLauncher launcher;

    public ResultIntentTask(OnboardingLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public final hie a()
    {
        PlayServicesClient builder = launcher.forContext().withRootActivity().configureDialog();
        builder.setDestination(2131362051);
        List list = builder.buildIntents();
        for (Intent intent : (List<Intent>)list)
        {
            // Keep only the top four flag bits
            intent.setFlags(intent.getFlags() & 0xf0000000);
        }
        return hcx.o(new gih(1, list));
    }
}

/*
 * One task class with two behaviours chosen by kind, whose three Object fields mean different
 * things depending on the constructor used. Kind 0 is built from a package name, a session id and
 * a Context, and redirects to RequestRouteActivity with the session id and package as extras. Any
 * other kind is built from an onboarding service, a SharedStateHolder and an executor, and maps
 * loaded onboarding data through FunctionDispatcher(13) on that executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.healthdata.data.ui.routes.RequestRouteActivity;

import java.util.concurrent.Executor;

public final class RouteLaunchTask
    implements FutureCallable
{
    private final int kind;
    private final Object serviceOrPackage;
    public final Object holderOrContext;
    private final Object executorOrSessionId;

    public RouteLaunchTask(OnboardingDataService onboardingDataService, SharedStateHolder sharedStateHolder, Executor executor, int kind)
    {
        this.kind = kind;
        serviceOrPackage = onboardingDataService;
        holderOrContext = sharedStateHolder;
        executorOrSessionId = executor;
    }

    @Override
    public final FutureResult call()
    {
        // The casts below only fit the constructor that matches the kind; pairing a kind with the
        // other constructor throws ClassCastException.
        switch (kind)
        {
        default:
            return Futures.transform(((OnboardingDataService)serviceOrPackage).loadOnboardingData(), new FunctionDispatcher(this, 13), (Executor)executorOrSessionId);

        case 0:
            // The redirect needs no I/O, so it is returned in an already completed future.
            return Futures.immediateFuture(NavigationResult.redirect((new Intent((Context)holderOrContext, RequestRouteActivity.class)).putExtra("androidx.health.connect.extra.SESSION_ID", (String)executorOrSessionId).putExtra("android.intent.extra.PACKAGE_NAME", (String)serviceOrPackage)));
        }
    }

    public RouteLaunchTask(String packageName, String sessionId, Context context, int kind)
    {
        this.kind = kind;
        serviceOrPackage = packageName;
        executorOrSessionId = sessionId;
        holderOrContext = context;
    }
}

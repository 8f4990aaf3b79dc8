/*
 * Wraps a single untyped target whose kind depends on the constructor: an activity, a context, a
 * future, a PlayServicesClient or a new LauncherState. Each method casts the target to the type it
 * expects, so calling one on a launcher built for another kind throws ClassCastException.
 * forContext turns a context launcher into one over a PlayServicesClient, which withRootActivity
 * and configureDialog then read.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity;

import java.util.Optional;

public final class OnboardingLauncher implements FutureSource
{
    public final Object target;

    public OnboardingLauncher(OnboardingActivity target, Optional optional)
    {
        this.target = target;
        // The SwitchingConsumer runs only when the optional holds a value.
        optional.ifPresent(new SwitchingConsumer(4));
    }

    public static boolean isAppDirUri(final Uri uri)
    {
        // Passes only a non-null Uri whose scheme is exactly "appdir"; equals is case-sensitive,
        // so "AppDir" fails.
        return uri != null && "appdir".equals(uri.getScheme());
    }

    public OnboardingLauncher(Context target)
    {
        this.target = target;
    }

    public OnboardingLauncher(Object target)
    {
        this.target = target;
    }

    /**
     * The byte array is ignored; the target is a new LauncherState.
     */
    public OnboardingLauncher(byte[] bytes)
    {
        this.target = new LauncherState();
    }

    public OnboardingLauncher()
    {
        throw null;
    }

    /** For a launcher made from a future: the future, for the futures mixin to listen to. */
    @Override
    public FutureResult future()
    {
        return (FutureResult) this.target;
    }

    public static OnboardingLauncher of(final FutureResult futureResult)
    {
        return new OnboardingLauncher(futureResult);
    }

    // Spelling some callers use.
    public static OnboardingLauncher wrap(final FutureResult futureResult) { return of(futureResult); }

    public static OnboardingLauncher create(final FutureResult futureResult) {
        // The launcher holds the future produced by Futures.transform with FallbackValue(null),
        // not the future passed in.
        return new OnboardingLauncher(Futures.transform(futureResult, new FallbackValue(null), InlineExecutor.INSTANCE));
    }

    public final void createNotificationChannel2(String id, String name)
    {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the target must be a Context.
        NotificationChannel channel = new NotificationChannel(id, name, 3);
        ((Context)this.target).getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public final OnboardingLauncher forContext()
    {
        return new OnboardingLauncher(new PlayServicesClient((Context) this.target));
    }

    /**
     * Sets the RootActivity component, taking its package from the client's context, on the intent
     * held by the client's holder. The intent is changed in place, and the returned launcher wraps
     * the same client.
     */
    public final OnboardingLauncher withRootActivity()
    {
        Object target = this.target;
        PlayServicesClient client = (PlayServicesClient)target;

        ComponentName componentName = ComponentName.createRelative((Context) client.context,
                        "com.google.android.apps.healthdata.home.phone.root.RootActivity");
        componentName.getClass();
        PlayServicesClient holder = (PlayServicesClient) client.holder;
        Intent intent = (Intent) holder.intent;
        intent.setComponent(componentName);
        return new OnboardingLauncher(target);
    }

    public final PlayServicesClient configureDialog()
    {
        DialogOptions options = new DialogOptions();
        PlayServicesClient client = (PlayServicesClient)this.target;
        PlayServicesClient holder = (PlayServicesClient) client.holder;
        Context context = (Context) holder.context;
        // Stores the result of NavGraph.inflate on the holder's dialog field before verify runs.
        // The client is returned, not a launcher.
        holder.dialog = NavGraph.inflate(context, 2131820545);
        holder.verify();
        return client;
    }
}

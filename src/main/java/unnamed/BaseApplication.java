package unnamed;

import android.app.Application;

abstract class BaseApplication extends Application implements ComponentHolder3 {
    /** Set by the subclass's injection before onCreate: traces the application's creation. */
    public ClickListener2 tracer;
    /** Set with the tracer: the app's start-up work, run once the application is created. */
    public Runnable startup;

    public BaseApplication() {}

    @Override
    public void onCreate() {
        try (ResourceHandle span = tracer.beginSpan("Application creation", "com/google/android/apps/healthdata/HealthCore_Application", "onCreate", 0)) {
            super.onCreate();
            startup.run();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates on every call to the manager the subclass returns.
        return component().generatedComponent();
    }

    public abstract ComponentManager component();

    public ComponentFragmentMarker get() {
        // throw null raises a NullPointerException, so this must be overridden before use.
        throw null;
    }
}

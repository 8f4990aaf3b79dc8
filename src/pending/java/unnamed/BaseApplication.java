package unnamed;

import android.app.Application;

abstract class BaseApplication extends Application implements ComponentHolder3 {
    public BaseApplication() {}

    @Override
    public final Object generatedComponent() {
        // Delegates on every call to the manager the subclass returns.
        return component().generatedComponent();
    }

    public abstract ComponentManager component();

    @Override
    public ComponentFragmentMarker get() {
        // throw null raises a NullPointerException, so this must be overridden before use.
        throw null;
    }
}

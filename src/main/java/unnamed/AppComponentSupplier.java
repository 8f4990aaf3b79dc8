package unnamed;

import java.util.function.Supplier;

/**
 * Hands the application's component manager the root component, built on the first request with
 * the application as its context.
 */
public final class AppComponentSupplier implements Supplier<Object> {
    private final InjectingApplication application;

    public AppComponentSupplier(InjectingApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponentImpl(application);
    }
}

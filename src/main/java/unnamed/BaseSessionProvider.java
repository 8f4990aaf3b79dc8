/*
 * Builds a new Holder on every get() from the dispatcher and executor providers, with null as the
 * third argument.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BaseSessionProvider implements Factory {
    private final Provider dispatcherProvider;
    private final Provider executorProvider;

    public BaseSessionProvider(Provider dispatcherProvider, Provider executorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Holder get() {
        return new Holder((Dispatcher)this.dispatcherProvider.get(), (Executor)this.executorProvider.get(), null);
    }
}

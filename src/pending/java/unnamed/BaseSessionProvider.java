package unnamed;

import java.util.concurrent.Executor;

public final class BaseSessionProvider implements htg {
    private final htl dispatcherProvider;
    private final htl executorProvider;

    public BaseSessionProvider(htl dispatcherProvider, htl executorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final BaseSession b() {
        return new BaseSession((Dispatcher)this.dispatcherProvider.b(), (Executor)this.executorProvider.b(), null);
    }
}

/*
 * Builds a new ReportBuilder on every get call from a context, an AsyncDatabase and an Executor;
 * the context provider must be a ContextProvider2, since it is cast to one, while the other two
 * results are cast after a plain get.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationTaskProvider2 implements Factory
{
    private final Provider contextProvider;
    private final Provider dataFetcherProvider;
    private final Provider executorProvider;
    
    public MigrationTaskProvider2(final Provider contextProvider, final Provider dataFetcherProvider, final Provider executorProvider) {
        this.contextProvider = contextProvider;
        this.dataFetcherProvider = dataFetcherProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final ReportBuilder get() {
        return new ReportBuilder(((ContextProvider2)this.contextProvider).get(), (AsyncDatabase)this.dataFetcherProvider.get(), (Executor)this.executorProvider.get());
    }
}

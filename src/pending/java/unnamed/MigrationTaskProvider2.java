package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new ReportBuilder on every b() call from the context, database and executor providers.
 * Nothing is cached here.
 */
public final class MigrationTaskProvider2 implements htg
{
    private final htl contextProvider;
    private final htl dataFetcherProvider;
    private final htl executorProvider;
    
    public MigrationTaskProvider2(final htl contextProvider, final htl dataFetcherProvider, final htl executorProvider) {
        this.contextProvider = contextProvider;
        this.dataFetcherProvider = dataFetcherProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final ReportBuilder b() {
        return new ReportBuilder(((hsw)this.contextProvider).a(), (AsyncDatabase)this.dataFetcherProvider.b(), (Executor)this.executorProvider.b());
    }
}

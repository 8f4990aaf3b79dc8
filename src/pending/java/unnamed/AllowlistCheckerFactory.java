package unnamed;

import java.util.concurrent.Executor;

public final class AllowlistCheckerFactory implements htg {
    private final htl contextProvider;
    private final htl packageManagerProvider;
    private final htl allowlistStoreProvider;
    private final htl dataStoreProvider;
    private final htl executorProvider;
    private final htl packageCheckProvider;
    private final htl enforceProvider;
    private final htl useDefaultProvider;
    private final htl mapProvider;

    public AllowlistCheckerFactory(htl contextProvider, htl packageManagerProvider, htl allowlistStoreProvider, htl dataStoreProvider, htl executorProvider, htl packageCheckProvider, htl enforceProvider, htl useDefaultProvider, htl mapProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.allowlistStoreProvider = allowlistStoreProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.executorProvider = executorProvider;
        this.packageCheckProvider = packageCheckProvider;
        this.enforceProvider = enforceProvider;
        this.useDefaultProvider = useDefaultProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final AllowlistChecker b() {
        return new AllowlistChecker(((ContextProvider2) this.contextProvider).get(), ((PackageManagerProvider) this.packageManagerProvider).b(), ((PermissionManagerFactory) this.allowlistStoreProvider).b(), ((PermissionReaderFactory) this.dataStoreProvider).b(), (Executor) this.executorProvider.b(), htf.a(this.packageCheckProvider), htf.a(this.enforceProvider), htf.a(this.useDefaultProvider), htf.a(this.mapProvider));
    }
}

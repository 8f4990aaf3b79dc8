/*
 * Builds a DataEntryDetailViewPeer from ten injected providers. The constructor stores the
 * providers by position, and get() resolves each one in turn and passes the results to the peer's
 * constructor. Every call to get() resolves the providers again and builds a new peer, so whether
 * peers share objects depends on what the providers return.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AutoRevokeDependenciesProvider implements Factory {
    private final Provider contextProvider;
    private final Provider settingsProvider;
    private final Provider clockProvider;
    private final Provider taskProvider;
    private final Provider executorProvider;
    private final Provider databaseProvider;
    private final Provider distanceProvider;
    private final Provider componentsProvider;
    private final Provider statusProvider;
    private final Provider configProvider;

    /**
     * Parameters are stored in order, the first in contextProvider and the tenth in
     * configProvider, so callers must pass them in exactly that order.
     */
    public AutoRevokeDependenciesProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.clockProvider = provider3;
        this.taskProvider = provider4;
        this.executorProvider = provider5;
        this.databaseProvider = provider6;
        this.distanceProvider = provider7;
        this.componentsProvider = provider8;
        this.statusProvider = provider9;
        this.configProvider = provider10;
    }

    @Override
    public final DataEntryDetailViewPeer get() {
        // Each provider is cast to the concrete provider type expected in its slot, so a different
        // Provider implementation fails here with ClassCastException rather than at construction.
        Context context = ((ContextProvider2) contextProvider).get();
        Dispatcher settingsStore = (Dispatcher) settingsProvider.get();
        // The clock slot yields a primitive long through getValue() rather than an object through
        // get().
        long clock = ((LongValueProvider) clockProvider).getValue();
        PermissionManager permissionManager = ((PermissionManagerFactory) taskProvider).get();
        Executor executor = (Executor) executorProvider.get();
        AsyncDatabase asyncDatabase = (AsyncDatabase) databaseProvider.get();
        PackageManagerWrapper packageManagerWrapper = ((PackageManagerWrapperProvider) distanceProvider).get();
        OnboardingLauncher onboardingLauncher = ((OnboardingLauncherProvider) componentsProvider).get();
        // Two separate providers each supply an OnboardingLauncher, and they reach the peer
        // constructor in this order, with componentsProvider's launcher first.
        OnboardingLauncher onboardingLauncher2 = ((OnboardingLauncherProvider) statusProvider).get();
        DataSyncManager dataSyncManager = ((DataSyncManagerProvider) configProvider).get();
        DataEntryDetailViewPeer peer = new DataEntryDetailViewPeer(context, clock, permissionManager, executor, asyncDatabase, packageManagerWrapper, onboardingLauncher, onboardingLauncher2, dataSyncManager);
        return peer;
    }
}

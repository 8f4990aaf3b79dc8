/*
 * Factory that builds a fresh ComponentBundle on every get() call by pulling one object from each
 * of thirteen injected providers. The constructor only stores the providers; none is asked for
 * anything until get() runs, and get() keeps nothing, so two calls give two bundles whose parts
 * are shared only as far as the providers share them. Each field is typed as the general Provider,
 * but get() casts it to one concrete provider class, so the wiring must pass exactly those
 * classes.
 */
package unnamed;

public final class ComponentBundleProvider
        implements Factory {
    private final Provider permissionTableFactory;
    private final Provider permissionCheckerFactory;
    private final Provider deletionStoreProvider;
    private final Provider dataRecordStoreProvider;
    private final Provider changeSetProvider;
    private final Provider sampleDataSourceProvider;
    private final Provider readProvider;
    private final Provider readRequestProvider;
    private final Provider dataStoreProvider;
    private final Provider connectionProvider;
    private final Provider storeProvider;
    private final Provider sessionStateProvider;
    private final Provider consentStateProvider;

    public ComponentBundleProvider(Provider permissionTableFactory,
                                   Provider permissionCheckerFactory,
                                   Provider deletionStoreProvider,
                                   Provider dataRecordStoreProvider,
                                   Provider changeSetProvider,
                                   Provider sampleDataSourceProvider,
                                   Provider readProvider,
                                   Provider readRequestProvider,
                                   Provider dataStoreProvider,
                                   Provider connectionProvider,
                                   Provider storeProvider,
                                   Provider sessionStateProvider,
                                   Provider consentStateProvider
    ) {
        this.permissionTableFactory = permissionTableFactory;
        this.permissionCheckerFactory = permissionCheckerFactory;
        this.deletionStoreProvider = deletionStoreProvider;
        this.dataRecordStoreProvider = dataRecordStoreProvider;
        this.changeSetProvider = changeSetProvider;
        this.sampleDataSourceProvider = sampleDataSourceProvider;
        this.readProvider = readProvider;
        this.readRequestProvider = readRequestProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.connectionProvider = connectionProvider;
        this.storeProvider = storeProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.consentStateProvider = consentStateProvider;
    }

    /**
     * Objects are pulled in field order, and a provider of the wrong class fails with
     * ClassCastException before any bundle is built.
     */
    @Override
    public final ComponentBundle get() {
        DataRepository dataRepository = ((PermissionTableFactory)permissionTableFactory).get();
        FragmentPeer fragmentPeer = ((PermissionCheckerFactory)permissionCheckerFactory).get();
        DataRepository deletionRepository = ((DeletionStoreProvider)deletionStoreProvider).get();
        DataRecordStore dataRecordStore = ((DataRecordStoreProvider)dataRecordStoreProvider).get();
        RationaleViewHolder rationaleViewHolder = ((ChangeSetProvider)changeSetProvider).get();
        DataRepository sampleRepository = ((SampleDataSourceProvider)sampleDataSourceProvider).get();
        DataRepository readRepository = ((DataRepositoryProvider)readProvider).get();
        PermissionedAggregator aggregator = ((ReadRequestProvider)readRequestProvider).get();
        DataRepository aggregateRepository = ((DataStoreProvider2)dataStoreProvider).get();
        EventCallbacks eventCallbacks = ((ConnectionProvider)connectionProvider).get();
        DataRepository storeRepository = ((StoreProvider)storeProvider).get();
        DatabaseOptions sessionState = ((SessionStateProvider)sessionStateProvider).get();
        DatabaseOptions consentState = ((ConsentStateProvider)consentStateProvider).get();

        // Arguments bind by position, not by local name: the deletion store's object becomes the
        // bundle's aggregateRepository, the sample source's becomes changeRepository, the read
        // provider's becomes deleteRepository, the data store's becomes readRepository and the
        // store provider's becomes sampleRepository. Reordering either list rewires the bundle.
        return new ComponentBundle(dataRepository, fragmentPeer, deletionRepository, dataRecordStore, rationaleViewHolder, sampleRepository, readRepository, aggregator, aggregateRepository, eventCallbacks, storeRepository, sessionState, consentState);
    }
}

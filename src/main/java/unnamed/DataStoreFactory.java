/*
 * Factory that builds an EventStore from the context its provider supplies. Kind 0 gets the
 * fixed-source store from DataStoreProvider; any other kind gets EventStore.forContext.
 */
package unnamed;

public final class DataStoreFactory implements Factory {
    public DataStoreFactory(final Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return (this.kind != 0) ? createStore() : createStore();
    }

    public final EventStore createStore() {
        if (this.kind != 0) {
            return EventStore.forContext((((ContextProvider2) this.provider).get()));
        }
        return DataStoreProvider.getDataStore(((ContextProvider2) provider).get());
    }

    private final int kind;
    private final Provider provider;
}

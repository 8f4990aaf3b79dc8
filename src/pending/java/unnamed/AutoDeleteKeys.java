package unnamed;

public final class AutoDeleteKeys {
    public static final ClientTag READ_AUTO_DELETE_KEY;
    public final Holder session;
    public final FutureTracker config;
    public final CardBinder dataStore;

    static  {
        READ_AUTO_DELETE_KEY = new ClientTag("read_auto_delete_key");
    }

    public AutoDeleteKeys(Holder session, FutureTracker config, CardBinder dataStore) {
        this.session = session;
        this.config = config;
        this.dataStore = dataStore;
    }
}

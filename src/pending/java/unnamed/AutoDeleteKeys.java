package unnamed;

public final class AutoDeleteKeys {
    public static final ClientTag READ_AUTO_DELETE_KEY;
    public final BaseSession session;
    public final hnr config;
    public final CardBinder dataStore;

    static  {
        READ_AUTO_DELETE_KEY = new ClientTag("read_auto_delete_key");
    }

    public AutoDeleteKeys(BaseSession session, hnr config, CardBinder dataStore) {
        this.session = session;
        this.config = config;
        this.dataStore = dataStore;
    }
}

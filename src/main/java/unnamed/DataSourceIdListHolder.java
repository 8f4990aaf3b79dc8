package unnamed;

/** Provides the list of data source ids the flag configuration holds (see {@link ViewFlags#getConfig}). */
public final class DataSourceIdListHolder implements Factory {
    private final Provider flagsProvider;

    public DataSourceIdListHolder(Provider flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final DataSourceIdList get() {
        return new ViewFlags(flagsProvider).getConfig();
    }
}

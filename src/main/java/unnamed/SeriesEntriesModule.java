/*
 * Holds the dependencies that SeriesEntriesCallable reads, namely the repository, units store and
 * executor, among others. It also builds one data key at class load from a client tag and the
 * units store's key. All instance fields are final and are set only in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SeriesEntriesModule
{
    public static final DataKey ENTRIES_DATA_KEY;
    public final DataRepository database;
    public final DataEntryFormatter clock;
    public final Executor executor;
    public final FormatterRegistry repository;
    public final UnitsDataStore converter;

    static
    {
        ClientTag clientTag;

        clientTag = new ClientTag("series_entries_data_key");
        // Built once and shared by every SeriesEntriesCallable through getKey.
        ENTRIES_DATA_KEY = TagKeys.create(ImmutableList.of(clientTag, UnitsDataStore.DATA_KEY));
    }

    public SeriesEntriesModule(final DataRepository database, final FormatterRegistry repository, final DataEntryFormatter clock, final UnitsDataStore converter, final Executor executor)
    {
        this.database = database;
        this.repository = repository;
        this.clock = clock;
        this.converter = converter;
        this.executor = executor;
    }
}

/*
 * Loads series entries for one account and data type. loadEntries builds a TrackKey from the email
 * and the requested type, then starts the record read and the units read. It combines the two
 * futures on the module's executor once both succeed. Every instance reports the module's shared
 * static key.
 */
package unnamed;

public final class SeriesEntriesCallable
        implements KeyedDataSource
{
    /**
     * Used only as the uid of the track key.
     */
    private final String email;
    public final SeriesDataType request;
    public final SeriesEntriesModule module;

    public SeriesEntriesCallable(SeriesEntriesModule seriesEntriesModule, SeriesDataType seriesDataType, String email)
    {
        this.module = seriesEntriesModule;
        this.request = seriesDataType;
        this.email = email;
    }

    @Override
    public final DataKey getKey()
    {
        // Returns the same key for every instance, whatever its email or request.
        return SeriesEntriesModule.ENTRIES_DATA_KEY;
    }

    @Override
    public final FutureResult loadEntries()
    {
        ItemKeyFactory itemKeyFactory = new ItemKeyFactory();
        itemKeyFactory.setUid(this.email);
        itemKeyFactory.dataType = this.request;
        TrackKey trackKey = (TrackKey) itemKeyFactory.build();
        DataRepository repository = this.module.database;
        FutureResult itemsFuture = repository.readRecordsByClient(trackKey);
        UnitsDataStore unitsData = this.module.converter;
        FutureResult unitsDataFuture = unitsData.readUnits();
        // Both reads have already started before they are combined, so neither waits on the other.
        // CombinedFuturesCallable receives this callable and both futures.
        return Futures.whenAllSucceed(unitsDataFuture, itemsFuture).call(new CombinedFuturesCallable(this, unitsDataFuture, itemsFuture, 3), this.module.executor);
    }
}

/*
 * Builds a TrackKey from the inherited dataType, cast to SeriesDataType, and uid.
 */
package unnamed;

public final class ItemKeyFactory extends DataBuilder2 {
    public ItemKeyFactory() {
    }

    protected final Object createData() {
        return new TrackKey((SeriesDataType) dataType, uid);
    }
}

/*
 * Creates an AssetKey from the base builder's data type, cast to IntervalDataType, and its UID.
 */
package unnamed;

public final class DataBuilderImpl extends DataBuilder2 {
    @Override
    protected final Object createData() {
        return new AssetKey((IntervalDataType) dataType, uid);
    }
}

/*
 * Builds an ItemKey from the inherited dataType, cast to SampleDataType, and uid.
 */
package unnamed;

public final class AssetKeyFactory extends DataBuilder2 {
    public AssetKeyFactory() {
    }

    protected final Object createData() {
        return new ItemKey((SampleDataType) dataType, uid);
    }
}

/*
 * Builder whose build step passes itself to the Bucket constructor, which reads its fields.
 */
package unnamed;

public final class BucketBuilder extends AbstractBucketBuilder {

    public BucketBuilder(SampleDataType dataType) {
        super(dataType);
    }

    @Override
    protected final Object build() {
        return new Bucket(this);
    }
}

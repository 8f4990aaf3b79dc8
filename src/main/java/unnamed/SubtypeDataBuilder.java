/*
 * Builder whose build() creates a SubtypeData from the bucket values inherited from
 * AbstractBucketBuilder.
 */
package unnamed;

public final class SubtypeDataBuilder extends AbstractBucketBuilder {
    public SubtypeDataBuilder(IntervalDataType intervalDataType) {
        super(intervalDataType);
    }

    @Override
    protected final Object build() {
        return new SubtypeData(this);
    }
}

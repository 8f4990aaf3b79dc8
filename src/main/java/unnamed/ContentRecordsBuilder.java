package unnamed;

/**
 * Collects the uids of written records by kind, in record order, before they become
 * ContentRecords: sample uids in primary, interval uids in secondary, series uids in tertiary.
 */
public final class ContentRecordsBuilder {
    public final ImmListBuilder primary = new ImmListBuilder();
    public final ImmListBuilder secondary = new ImmListBuilder();
    public final ImmListBuilder tertiary = new ImmListBuilder();

    /** The argument is unused; writers pass null. */
    public ContentRecordsBuilder(Object unused) {
    }
}

package unnamed;

/** Collects the sample, series and interval results of a change set before it becomes a DataSetGroup. */
public final class DataSetGroupBuilder {
    public final ImmListBuilder sampleRecords = new ImmListBuilder();
    public final ImmListBuilder seriesRecords = new ImmListBuilder();
    public final ImmListBuilder intervalRecords = new ImmListBuilder();

    public DataSetGroupBuilder() {
    }
}

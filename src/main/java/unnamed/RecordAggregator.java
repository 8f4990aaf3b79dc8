package unnamed;

/** Collects the records of an update: interval records, samples and series records. */
public interface RecordAggregator {
    void addValue(IntervalData item);

    void addRow(Sample item);

    void addGroup(StatisticsRecord item);
}

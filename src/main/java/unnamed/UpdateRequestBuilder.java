/*
 * Gathers rows, values and groups for an UpdateDataRequest, under a single item budget that every
 * add and insert method draws from. Build calls do not reset the budget.
 */
package unnamed;

import java.util.Collections;

public final class UpdateRequestBuilder implements RecordAggregator {
    private final ImmListBuilder rows = new ImmListBuilder();
    private final ImmListBuilder values = new ImmListBuilder();
    private final ImmListBuilder groups = new ImmListBuilder();
    /**
     * Number of items still allowed. Each row or value costs 1, and a group costs the size of its
     * value list.
     */
    private int budget;

    // Variant with a larger data budget.
    public UpdateRequestBuilder(byte[] unused) {
        // The byte array is ignored. It only selects the larger starting budget.
        budget = 100000;
    }

    public UpdateRequestBuilder() {
        budget = 1000;
    }

    public final UpdateDataRequest build() {
        return new UpdateDataRequest(rows.build(), values.build(), groups.build());
    }

    public final void addValue(IntervalData item) {
        Preconditions2.checkArgument(budget > 0, "Data limit reached for a single UpdateDataRequest");
        values.add(item);
        budget--;
    }

    public final void addRow(Sample item) {
        Preconditions2.checkArgument(budget > 0, "Data limit reached for a single UpdateDataRequest");
        rows.add(item);
        budget--;
    }

    /**
     * Example: with a budget of 1000, a group with 400 values leaves 600, and a following group
     * with 700 values fails the check. A group with an empty value list passes even at budget 0.
     */
    public final void addGroup(StatisticsRecord item) {
        Preconditions2.checkArgument(budget >= item.getValueList().size(), "Data limit reached for a single UpdateDataRequest");
        groups.add(item);
        budget -= item.getValueList().size();
    }

    /**
     * Same lists as build, with an extra unmodifiable wrapping around each one.
     */
    public final UpdateDataRequest buildBatch() {
        return new UpdateDataRequest(Collections.unmodifiableList(rows.build()),
                Collections.unmodifiableList(values.build()),
                Collections.unmodifiableList(groups.build()));
    }

    /**
     * The insert methods match the add methods except for the failure message, and they spend the
     * same budget.
     */
    public final void insertValue(IntervalData item) {
        Preconditions2.checkArgument(budget > 0, "Data limit reached for a single InsertDataRequest");
        values.add(item);
        budget--;
    }

    public final void insertRow(Sample item) {
        Preconditions2.checkArgument(budget > 0, "Data limit reached for a single InsertDataRequest");
        rows.add(item);
        budget--;
    }

    public final void insertGroup(StatisticsRecord item) {
        Preconditions2.checkArgument(budget >= item.getValueList().size(), "Data limit reached for a single InsertDataRequest");
        groups.add(item);
        budget -= item.getValueList().size();
    }

    // Spellings some callers use.
    public final void addSample(Sample item) { insertRow(item); }
    public final void addIntervalData(IntervalData item) { insertValue(item); }
    public final void addStatisticsRecord(StatisticsRecord item) { insertGroup(item); }
    public final UpdateDataRequest buildInsertBatch() { return buildBatch(); }
    public final void addUpdatedSample(Sample item) { addRow(item); }
    public final void addUpdatedIntervalData(IntervalData item) { addValue(item); }
    public final void addUpdatedStatisticsRecord(StatisticsRecord item) { addGroup(item); }
    public final UpdateDataRequest buildUpdateRequest() { return build(); }
}

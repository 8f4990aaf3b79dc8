/*
 * Collects filters, orderings and groupings through the add methods, then build turns them into a
 * FetchRequest once timeSpec has been assigned. When the time interval reports itself incomplete,
 * build also rejects any collected spec whose minimum and maximum values are both zero.
 */
package unnamed;

public final class FetchRequestBuilder {
    public final Object filters;
    public final Object orderings;
    public final Object groupings;
    /**
     * Callers assign this directly before build; build fails its check while it is still null.
     */
    public Object timeSpec;

    public FetchRequestBuilder() {
        this.filters = new ImmListBuilder();
        this.orderings = new ImmListBuilder();
        this.groupings = new ImmListBuilder();
    }

    public FetchRequestBuilder(
            AppComponentImpl groupings, ActivityComponent orderings, ComponentHolder2 filters) {
        this.groupings = groupings;
        this.orderings = orderings;
        this.filters = filters;
    }

    /**
     * Checks each spec in order: a spec with min 0 and max 10 passes, while min 0 and max 0 fails
     * the check with the page-size message.
     */
    private static void validateSpecs(ImmutableList specs) {
        for (int i = 0; i < ((EmptyList) specs).size; i++) {
            SubtypeInfo spec = (SubtypeInfo) specs.get(i);
            Preconditions2.checkArgument(
                    (spec.getMinValue() != 0 || spec.getMaxValue() != 0),
                    "pageSize or limit must be set with open-ended TimeSpec");
        }
    }

    /**
     * The three lists are passed on in filters, orderings, groupings order, matching the
     * FetchRequest constructor.
     */
    public final FetchRequest build() {
        Preconditions2.checkArgument(
                this.timeSpec != null, "TimeSpec must be set");
        Object groupings = this.groupings;
        Object orderings = this.orderings;
        ImmutableList immList = ((ImmListBuilder) this.filters).build();
        ImmutableList immList2 = ((ImmListBuilder) orderings).build();
        ImmutableList immList3 = ((ImmListBuilder) groupings).build();
        // Open-ended time specs need a page size or limit on every spec
        if (((TimeInterval) this.timeSpec).isIncomplete()) {
            validateSpecs(immList);
            validateSpecs(immList2);
            validateSpecs(immList3);
        }

        return new FetchRequest(immList, immList2, immList3, (TimeInterval) this.timeSpec);
    }

    public final void addOrdering(SubtypeData data) {
        ((ImmListBuilder) this.orderings).add(data);
    }

    public final void addFilter(Bucket bucket) {
        ((ImmListBuilder) this.filters).add(bucket);
    }

    public final void addGrouping(SeriesSummary spec) {
        ((ImmListBuilder) this.groupings).add(spec);
    }

    // Spellings some callers use.
    public final void addSampleFilter(Bucket bucket) { addFilter(bucket); }
    /**
     * Routes to the orderings list, and addSeriesFilter below routes to groupings, not to filters.
     */
    public final void addIntervalFilter(SubtypeData data) { addOrdering(data); }
    public final void addSeriesFilter(SeriesSummary spec) { addGrouping(spec); }
}

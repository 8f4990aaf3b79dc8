package unnamed;

/**
 * The record ids a deletion of single entries names, grouped by their data type (a sample,
 * series or interval type).
 */
public final class ValueHolder {
    private final KeyedResultsBuilder ids = new KeyedResultsBuilder();
    private boolean empty = true;

    public ValueHolder() {
    }

    /** Adds the id of one record of {@code dataType}. */
    public ValueHolder put(DataTypeDefinition dataType, String recordId) {
        ids.put(dataType, recordId);
        empty = false;
        return this;
    }

    public boolean isEmpty() {
        return empty;
    }

    /** The ids, as the first (and only non-empty) map of an {@link IdPair}. */
    IdPair toIdPair() {
        return new IdPair(new Holder(ids, new KeyedResultsBuilder()));
    }
}

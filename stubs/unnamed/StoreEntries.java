// Stand-in for the feedback library's entry constants: only the members this app calls.
package unnamed;

public final class StoreEntries {
    /** The empty entry: no data, no format. */
    public static final StoreEntry EMPTY = new StoreEntry(DataFormat.NONE, false, new byte[0]);

    private StoreEntries() {
    }
}

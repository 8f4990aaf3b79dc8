// Stand-in for the performance library's metric record factory: only the member this app calls.
package unnamed;

public final class RecordFactory {
    private RecordFactory() {
    }

    /** A builder with nothing set; sampling applies unless setFlag(true) is called. */
    public static RecordBuilder create() {
        return new RecordBuilder();
    }
}

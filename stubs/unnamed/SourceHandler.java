// Stand-in for the tracing library's result of cancelling a span: only the members this app calls.
package unnamed;

/** The value the cancelled span ended with; kind is the caller's variant number. */
public final class SourceHandler {
    public final SourceValue value;
    public final int kind;

    public SourceHandler(SourceValue value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}

// Stand-in for the feedback library's declared formats: only the members this app calls.
package unnamed;

import java.util.List;

public final class FormatSpec {
    /** The allowed formats, an immutable list. */
    public final List formats;

    public FormatSpec(List formats) {
        this.formats = formats;
    }
}

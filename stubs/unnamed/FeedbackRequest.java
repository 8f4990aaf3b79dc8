// Stand-in for the feedback library's request: only the members this app calls.
package unnamed;

import java.util.Map;

public final class FeedbackRequest {
    /** An optional Bitmap. */
    public final OptionalValue screenshot;
    /** An optional String. */
    public final OptionalValue description;
    /** Product-specific data by name. */
    public final Map<String, StoreEntry> psdEntries;

    public FeedbackRequest(OptionalValue screenshot, OptionalValue description, Map<String, StoreEntry> psdEntries) {
        this.screenshot = screenshot;
        this.description = description;
        this.psdEntries = psdEntries;
    }
}

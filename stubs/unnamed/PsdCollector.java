// Stand-in for the feedback library's product-specific data collector: only the members this app calls.
package unnamed;

import java.util.Map;

/** Collects a request's product-specific data when the report is sent. */
public final class PsdCollector {
    private final FeedbackRequest request;

    public PsdCollector(FeedbackRequest request, Object unused) {
        this.request = request;
    }

    public Map<String, StoreEntry> collect() {
        return request.psdEntries;
    }
}

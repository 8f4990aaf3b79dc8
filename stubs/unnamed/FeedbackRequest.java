// Stand-in for the feedback library's request: only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FeedbackRequest {
    /** An optional Bitmap. */
    public final OptionalValue screenshot;
    /** An optional String. */
    public final OptionalValue description;
    /** Product-specific data by name. */
    public final Map<String, StoreEntry> psdEntries;
    /** The intent action the feedback screen is opened with; null for the default screen. */
    public final String action;
    /** Whether the feedback screen asks the user to sign in first. */
    public final boolean requiresAuth;

    public FeedbackRequest(OptionalValue screenshot, OptionalValue description, Map<String, StoreEntry> psdEntries) {
        this(screenshot, description, psdEntries, null, true);
    }

    private FeedbackRequest(OptionalValue screenshot, OptionalValue description, Map<String, StoreEntry> psdEntries,
            String action, boolean requiresAuth) {
        this.screenshot = screenshot;
        this.description = description;
        this.psdEntries = psdEntries;
        this.action = action;
        this.requiresAuth = requiresAuth;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds a request that opens the feedback screen for one action, without screenshot or text. */
    public static final class Builder {
        public String action;
        private boolean requiresAuth = true;

        public Builder setRequiresAuth(boolean requiresAuth) {
            this.requiresAuth = requiresAuth;
            return this;
        }

        public FeedbackRequest build() {
            return new FeedbackRequest(AbsentOptional.INSTANCE, AbsentOptional.INSTANCE, Collections.emptyMap(), action, requiresAuth);
        }
    }
}

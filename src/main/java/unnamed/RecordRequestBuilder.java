package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the data origins (apps) a record read request is limited to. */
public final class RecordRequestBuilder {
    private final List<ApplicationId> applicationIds = new ArrayList<>();

    public final void addApplicationId(ApplicationId applicationId) {
        applicationIds.add(applicationId);
    }

    /** The apps added so far, in the order added; empty means any app. */
    public final List<ApplicationId> applicationIds() {
        return Collections.unmodifiableList(applicationIds);
    }
}

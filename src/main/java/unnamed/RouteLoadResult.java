package unnamed;

import java.util.Objects;

/** What the route request screen shows: the exercise entry, the app's route access, and both apps' names. */
public final class RouteLoadResult {
    public final DataEntryLoadResult entry;
    /** The requesting app's current access to exercise routes. */
    public final AccessLevel accessLevel;
    /** The requesting app's name. */
    public final String appLabel;
    /** The name of the app that wrote the exercise. */
    public final String sourceAppLabel;

    public RouteLoadResult(DataEntryLoadResult entry, AccessLevel accessLevel, String appLabel, String sourceAppLabel) {
        this.entry = Objects.requireNonNull(entry);
        this.accessLevel = Objects.requireNonNull(accessLevel);
        this.appLabel = Objects.requireNonNull(appLabel);
        this.sourceAppLabel = Objects.requireNonNull(sourceAppLabel);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RouteLoadResult other && entry.equals(other.entry) && accessLevel == other.accessLevel
                && appLabel.equals(other.appLabel) && sourceAppLabel.equals(other.sourceAppLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entry, accessLevel, appLabel, sourceAppLabel);
    }

    @Override
    public String toString() {
        return "RouteLoadResult{entry=" + entry + ", accessLevel=" + accessLevel + ", appLabel=" + appLabel
                + ", sourceAppLabel=" + sourceAppLabel + "}";
    }
}

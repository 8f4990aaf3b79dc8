package unnamed;

import java.util.Objects;
import java.util.Optional;

/** One loaded data entry for the entry details screen, with its app's name and the unit settings. */
public final class DataEntryLoadResult {
    /** The entry (an {@link IntervalDataRecord}), empty when none was found. */
    public final Optional entry;
    // Spelling some callers use.
    public final Optional record;
    /** The name of the app that wrote the entry. */
    public final String appName;
    public final UnitsPreferences unitsPreferences;

    public DataEntryLoadResult(Optional entry, String appName, UnitsPreferences unitsPreferences) {
        this.entry = Objects.requireNonNull(entry, "Null entry");
        this.record = entry;
        this.appName = appName;
        this.unitsPreferences = Objects.requireNonNull(unitsPreferences, "Null unitsPreferences");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataEntryLoadResult other
                && entry.equals(other.entry)
                && Objects.equals(appName, other.appName)
                && unitsPreferences.equals(other.unitsPreferences);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entry, appName, unitsPreferences);
    }

    @Override
    public String toString() {
        return "DataEntryLoadResult{entry=" + entry + ", appName=" + appName + ", unitsPreferences=" + unitsPreferences + "}";
    }
}

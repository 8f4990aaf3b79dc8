/*
 * Collects the fields of a RecentDataAccessEntry over several access log rows.
 * RecentDataAccessRepository.createEntry sets the app fields, updateEntry adds the time, the
 * isToday flag and data types for each merged row, and build checks required fields and freezes
 * the data type sets.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

public final class RecentDataAccessEntryBuilder {
    public PermissionSetBuilder dataTypesWritten;
    public PermissionSetBuilder dataTypesRead;
    public String packageName;
    public String appName;
    public Instant instantTime;
    public boolean isToday;
    /**
     * 0 until isToday has been set, 1 afterwards; build reports isToday as missing while it is 0.
     */
    public byte state;
    public Optional onboardingAction;
    private ImmutableIntSet readTypes;
    private ImmutableIntSet writtenTypes;

    /**
     * onboardingAction starts empty so an entry built without one still holds a non-null Optional.
     */
    public RecentDataAccessEntryBuilder(byte[] unused) {
        this.onboardingAction = Optional.empty();
    }

    public final RecentDataAccessEntry build() {
        // A pending set builder takes precedence over a set built earlier; with neither, the set
        // becomes EmptyImmutableSet.EMPTY.
        PermissionSetBuilder dataTypesWritten = this.dataTypesWritten;
        if(dataTypesWritten != null) {
            this.writtenTypes = dataTypesWritten.build();
        }
        else if(this.writtenTypes == null) {
            this.writtenTypes = EmptyImmutableSet.EMPTY;
        }

        PermissionSetBuilder dataTypesRead = this.dataTypesRead;
        if(dataTypesRead != null) {
            this.readTypes = dataTypesRead.build();
        }
        else if(this.readTypes == null) {
            this.readTypes = EmptyImmutableSet.EMPTY;
        }

        // Builds only when all required fields are set; otherwise the exception names each missing
        // one, e.g. "Missing required properties: appName isToday" when appName is null and state
        // is 0.
        if(this.state == 1 && this.packageName != null && this.appName != null && this.instantTime != null) {
            return new RecentDataAccessEntry(this.packageName, this.appName, this.instantTime, this.onboardingAction, this.isToday, this.writtenTypes, this.readTypes);
        }

        StringBuilder missing = new StringBuilder();
        if(this.packageName == null) {
            missing.append(" packageName");
        }

        if(this.appName == null) {
            missing.append(" appName");
        }

        if(this.instantTime == null) {
            missing.append(" instantTime");
        }

        if(this.state == 0) {
            missing.append(" isToday");
        }

        throw new IllegalStateException("Missing required properties:" + missing.toString());
    }

    public RecentDataAccessEntryBuilder() {
        throw null;
    }
}

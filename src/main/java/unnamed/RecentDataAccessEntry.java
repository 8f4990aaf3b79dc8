/*
 * Immutable value for one row of recent data access: an app's package and display name, an access
 * time, an optional onboarding action, whether the access was today, and the sets of data types
 * written and read. Equality, hashing and toString cover every field except paramsProvider, which
 * holds the same reference as onboardingAction. Instances come from
 * RecentDataAccessEntryBuilder.build.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

public final class RecentDataAccessEntry {
    public final String packageName;
    public final String appName;
    public final Instant instantTime;
    public final Optional onboardingAction;
    /** The same onboarding action, under the name the click listener reads it by. */
    public final Optional paramsProvider;
    /**
     * True when the access time is at or after local midnight of the current day, as computed in
     * RecentDataAccessRepository.updateEntry.
     */
    public final boolean isToday;
    public final ImmutableIntSet dataTypesWritten;
    public final ImmutableIntSet dataTypesRead;

    /**
     * Arguments are stored as given; equals, hashCode and toString dereference the strings,
     * instant, optional and both sets, so none of them may be null.
     */
    public RecentDataAccessEntry(final String packageName, final String appName, final Instant instantTime, final Optional onboardingAction, final boolean isToday, final ImmutableIntSet dataTypesWritten, final ImmutableIntSet dataTypesRead) {
        this.packageName = packageName;
        this.appName = appName;
        this.instantTime = instantTime;
        this.onboardingAction = onboardingAction;
        this.paramsProvider = onboardingAction;
        this.isToday = isToday;
        this.dataTypesWritten = dataTypesWritten;
        this.dataTypesRead = dataTypesRead;
    }

    @Override
    public final boolean equals(final Object packageName) {
        // The parameter is the other object being compared, despite its name; it must be a
        // RecentDataAccessEntry with every compared field equal.
        if ((packageName == this) || ((packageName instanceof RecentDataAccessEntry) && this.packageName.equals(((RecentDataAccessEntry)packageName).packageName) && this.appName.equals(((RecentDataAccessEntry)packageName).appName) && this.instantTime.equals(((RecentDataAccessEntry)packageName).instantTime) && this.onboardingAction.equals(((RecentDataAccessEntry)packageName).onboardingAction) && this.isToday == ((RecentDataAccessEntry)packageName).isToday && this.dataTypesWritten.equals(((RecentDataAccessEntry)packageName).dataTypesWritten) && this.dataTypesRead.equals(((RecentDataAccessEntry)packageName).dataTypesRead))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int packageHash = this.packageName.hashCode();
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash; the
        // boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        return ((((((packageHash ^ 1000003) * 1000003 ^ this.appName.hashCode()) * 1000003 ^ this.instantTime.hashCode()) * 1000003 ^ this.onboardingAction.hashCode()) * 1000003 ^ (this.isToday ? 1231 : 1237)) * 1000003 ^ this.dataTypesWritten.hashCode()) * 1000003 ^ this.dataTypesRead.hashCode();
    }

    @Override
    public final String toString() {
        // Output looks like RecentDataAccessEntry{packageName=..., appName=..., instantTime=...,
        // onboardingAction=..., isToday=true, dataTypesWritten=..., dataTypesRead=...}.
        final String value = String.valueOf(this.instantTime);
        final String value2 = String.valueOf(this.onboardingAction);
        final String value3 = String.valueOf(this.dataTypesWritten);
        final String value4 = String.valueOf(this.dataTypesRead);
        final StringBuilder sb = new StringBuilder("RecentDataAccessEntry{packageName=");
        final String packageName = this.packageName;
        final String appName = this.appName;
        final boolean isToday = this.isToday;
        sb.append(packageName);
        sb.append(", appName=");
        sb.append(appName);
        sb.append(", instantTime=");
        sb.append(value);
        sb.append(", onboardingAction=");
        sb.append(value2);
        sb.append(", isToday=");
        sb.append(isToday);
        sb.append(", dataTypesWritten=");
        sb.append(value3);
        sb.append(", dataTypesRead=");
        sb.append(value4);
        sb.append("}");
        return sb.toString();
    }

    public RecentDataAccessEntry() {
        throw null;
    }
}

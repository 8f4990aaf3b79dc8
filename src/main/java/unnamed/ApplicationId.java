package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Wraps an application package name; equality, hash and parcel field 1 use only that name.
 */
public final class ApplicationId extends ParcelableBase {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);
    public final String packageName;
    /** Spellings some callers use for packageName. */
    public final String value;
    public final String tableName;
    /** Spellings some callers use for packageName. */
    public final String id;
    public final String sourceId;
    /** Spelling some callers use for packageName. */
    public final String name;
    // Spelling some callers use for the package name.
    public final String kind;

    /**
     * Does no check; of() is the path that rejects null or empty names.
     */
    public ApplicationId(String str) {
        packageName = str;
        value = str;
        tableName = str;
        id = str;
        sourceId = str;
        name = str;
        kind = str;
    }

    /** True for an id without a package name. */
    public final boolean isEmpty() {
        return packageName == null || packageName.isEmpty();
    }

    public static ApplicationId of(String str) {
        Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(str), "Application ID can't be null or empty");
        return new ApplicationId(str);
    }

    /**
     * Returns the ID with the reserved name "_platform", the one isPlatform matches.
     */
    public static ApplicationId platform() {
        return of("_platform");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationId)) {
            return false;
        }
        return Objects.equals(packageName, ((ApplicationId) obj).packageName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(packageName);
    }

    public final boolean isPlatform() {
        // Throws NullPointerException if the name was set to null through the constructor.
        return packageName.equals("_platform");
    }

    // Spelling some callers use: platform data is outside the priority lists.
    public final boolean isPriorityExempt() { return isPlatform(); }

    @Override
    public final String toString() {
        String str = packageName;
        StringBuilder sb = new StringBuilder("Application ID: ");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.packageName;
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, str);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

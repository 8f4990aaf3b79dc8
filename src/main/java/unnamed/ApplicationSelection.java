package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * A name (of a data type or request) with the apps chosen for it, parcelled like DataDeleteResult:
 * the name in field 1, the application id list in field 2.
 */
public final class ApplicationSelection extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);
    public final String name;
    /** Null where the parcel carried no list. */
    public final List applicationIds;

    public ApplicationSelection(String name, List applicationIds) {
        this.name = name;
        this.applicationIds = applicationIds;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ApplicationSelection)) {
            return false;
        }
        ApplicationSelection other = (ApplicationSelection) object;
        return Objects.equals(name, other.name) && Objects.equals(applicationIds, other.applicationIds);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, applicationIds);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeTypedList(parcel, 2, applicationIds);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

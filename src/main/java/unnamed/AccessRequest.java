package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete permission: a health data type with an access mode. Equality and the permission
 * string come from PermissionGroup; on a parcel it is the two enum names, type first.
 */
public final class AccessRequest extends PermissionGroup {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

    public AccessRequest(HealthDataType groupType, DataAccessMode accessType) {
        super(groupType, accessType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.groupType.name());
        parcel.writeString(this.accessType.name());
    }
}

package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * Proxy of the client's IFilterGrantedPermissionsCallback: answers filterGrantedPermissions. Transaction 1 carries a result, 2 an error.
 */
public final class FilterPermissionsCallback extends Remote {
    public FilterPermissionsCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IFilterGrantedPermissionsCallback");
    }

    /** The permissions (androidx Permission parcelables) as a typed list. */
    public final void onResult(List permissions) {
        Parcel data = obtainData();
        data.writeTypedList(permissions);
        transactOneway(1, data);
    }

    public final void onResult(ProtoParcelableRequest error) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, error);
        transactOneway(2, data);
    }
}

package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * Proxy of the client's IGetGrantedPermissionsCallback: answers getGrantedPermissions. Transaction 1 carries a result, 2 an error.
 */
public final class GetGrantedPermissionsCallback extends Remote {
    public GetGrantedPermissionsCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IGetGrantedPermissionsCallback");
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

package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy of the client's IRevokeAllPermissionsCallback: answers revokeAllPermissions. Transaction 1 carries a result, 2 an error.
 */
public final class RevokeAllPermissionsCallback extends Remote {
    public RevokeAllPermissionsCallback(IBinder binder) {
        super(binder, "androidx.health.platform.client.service.IRevokeAllPermissionsCallback");
    }
}

/*
 * Sends a permission token string back over a binder to the caller's callback interface named by
 * DESCRIPTOR, as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of the caller's IGetPermissionTokenCallback: transaction 1 carries the token.
 */
public final class PermissionCallback extends Remote {
    public static final String DESCRIPTOR = "androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback";

    public PermissionCallback(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    /**
     * The token is the only value written into the parcel before the transaction.
     */
    public final void onToken(String token) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(token);
        transactOneway(1, data);
    }
}

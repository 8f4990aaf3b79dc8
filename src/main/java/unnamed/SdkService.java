/*
 * Sends the two permission-token calls to a client's service as binder transactions, writing the
 * arguments in the order the service reads them.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of a client app's permission-token SDK service (see HealthDataServiceBase for the calls).
 */
public final class SdkService extends Remote {
    public SdkService(IBinder binder) {
        super(binder, HealthDataServiceBase.DESCRIPTOR);
    }

    public final void getPermissionToken(String callerPackageName, TokenReceiver callback) throws RemoteException {
        // The package name goes in first, then the callback binder. The reply parcel is recycled
        // without being read, so any result reaches the caller only through the callback.
        Parcel data = obtainData();
        data.writeString(callerPackageName);
        data.writeStrongBinder(callback);
        transactAndReadReply(HealthDataServiceBase.GET_PERMISSION_TOKEN, data).recycle();
    }

    public final void setPermissionToken(String callerPackageName, String token, TokenReceiver callback) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(callerPackageName);
        data.writeString(token);
        data.writeStrongBinder(callback);
        transactAndReadReply(HealthDataServiceBase.SET_PERMISSION_TOKEN, data).recycle();
    }
}
